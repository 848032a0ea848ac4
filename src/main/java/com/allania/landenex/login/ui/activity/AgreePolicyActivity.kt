/*
 * Lists each changed policy as "type: url" on its own line. Agree posts all the types in one
 * comma-joined parameter. Only a successful answer routes to the main screen and finishes this
 * one; otherwise the screen stays open. Disagree finishes every activity in the task.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allania.landenex.login.databinding.ActivityAgreePolicyBinding
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the policies that changed since the user accepted them (extras_new_policy_data, from the
 * splash). Agree accepts them (POST /protocol/accept) and opens the app's main screen; disagree
 * closes the app.
 */
@Route(path = "/login/activity/AgreePolicyActivity")
class AgreePolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAgreePolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreePolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val policies = intent.getParcelableArrayListExtra<ProtocolHasAccept>("extras_new_policy_data").orEmpty()
        binding.newPolicyText.text = policies.joinToString("\n") { "${it.type}: ${it.url.orEmpty()}" }
        binding.disagreeText.setOnClickListener { finishAffinity() }
        binding.agreeText.setOnClickListener {
            // The request runs in lifecycleScope, so leaving the screen cancels it. first() waits
            // for the flow's first result.
            lifecycleScope.launch {
                val accepted = netScopeFlowNel<Any?>(RequestMethod.POST, "/protocol/accept") {
                    // Types "A" and "B" are sent as type=A,B.
                    requestParams("type" to policies.joinToString(",") { it.type })
                }.first()
                if (accepted.isRight()) {
                    ARouter.getInstance().build("/app/activity/AppMainActivity").navigation(this@AgreePolicyActivity)
                    finish()
                }
            }
        }
    }
}
