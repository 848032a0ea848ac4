/*
 * Hosts a single RulesConfigFragment and passes on the platform string from the launch bundle
 * together with action type 2. It finishes when it observes a CloseEvent for page 2. The fragment
 * is added only when the container is empty, so a recreated activity keeps the restored fragment
 * instead of stacking a second one.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityRulesConfigBinding
import com.allania.landenex.login.ui.fragment.RulesConfigFragment
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import app.input.AppHelper

@Route(path = "/login/activity/RulesConfigActivity")
class RulesConfigActivity : BaseActivity<ActivityRulesConfigBinding>() {

    private var platform = ""


    override fun initView() {
        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // platform value.
        platform = bundle?.getString("extras_platform") ?:""

        val fragment: Fragment = RulesConfigFragment()
        fragment.arguments = Bundle().apply {
            putString("extras_platform", platform)
            putInt("action_type", 2)
        }
        if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved. If
            // that happens, the transaction may be lost when the activity is restored.
            supportFragmentManager.beginTransaction().add(
                R.id.fl_fragment_container, fragment
            ).commitAllowingStateLoss()
        }
    }

    override fun initData(extra: Bundle?) {
        observeOn<CloseEvent> {
            // CloseEvents for any other page are ignored by this screen.
            if(it.page==2){
                finish()
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

}
