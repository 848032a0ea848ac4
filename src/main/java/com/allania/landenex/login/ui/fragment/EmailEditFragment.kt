/*
 * Screen shown after a password reset email has been sent. From here the user can go back, close
 * the reset flow, return to login or ask for the email again. Back sends a hide result through the
 * top activity's fragment manager. Close finishes both the reset activity and the login activity.
 * Resend calls the presenter with RESEND and the current email. On success, onCodeSent shows a tip
 * for 3 s, starts the resend countdown and posts a "resend_ok" result.
 */
package com.allania.landenex.login.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.allania.landenex.login.R
import com.allania.landenex.login.adpter.DispatchListener
import com.allania.landenex.login.databinding.FragmentEmaliEditBinding
import com.allania.landenex.login.ui.activity.ForgetPasswordActivity
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.login.ui.activity.ivNavBack
import com.allania.landenex.login.ui.activity.ivNavClose
import com.allania.landenex.login.ui.activity.tvResend
import com.allania.landenex.login.ui.activity.tvToLogin
import com.allania.landenex.login.ui.presenter.ForgetPasswordPresenter
import com.allania.landenex.login.ui.view.IForgetPasswordView
import com.allania.landenex.login.utils.setButtonEnabledStyle
import com.cylalia.buzzee.common.ktx.getTopActivity
import com.cylalia.buzzee.common.ktx.finishActivity
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.startCountDownFlow
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment
import com.cylalia.buzzee.wear_data.user.EmailType

class EmailEditFragment : MVPBaseFragment<FragmentEmaliEditBinding, ForgetPasswordPresenter>(), IForgetPasswordView {

    companion object

    /**
     * Passed to forgetPassword as it is, so it must hold the address before Resend is tapped.
     */
    var email: String? = ""

    override fun initData(bundle: Bundle?) {
    }

    override fun createBinding(): FragmentEmaliEditBinding {
        return FragmentEmaliEditBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.ivNavBack.setClickListener {
            // The listener registered on hideFragmentRequestKey reads "1" from hideFragmentKey.
            val bundle = Bundle()
            bundle.putString(ForgetPasswordActivity.hideFragmentKey, "1")
            getTopActivity().supportFragmentManager.let {
                it.setFragmentResult(ForgetPasswordActivity.hideFragmentRequestKey, bundle)
            }
        }

        binding.ivNavClose.setClickListener {
            finishActivity(ForgetPasswordActivity::class.java)
            finishActivity(LoginActivity::class.java)
        }

        // Tied to this fragment's lifecycle, so results are delivered only while it is started,
        // and the listener is dropped when it is destroyed.
        getTopActivity().supportFragmentManager
            .setFragmentResultListener(
                ForgetPasswordActivity.requestEditEmailKey,
                this@EmailEditFragment,
                DispatchListener(this@EmailEditFragment, 3)
            )

        binding.tvToLogin.setClickListener {
            finishActivity(ForgetPasswordActivity::class.java)
        }

        binding.tvResend.setClickListener {
            // The button is disabled while the countdown runs, so taps during that time send no
            // request.
            if (!binding.tvResend.isEnabled) {
                return@setClickListener
            }
            presenter.forgetPassword(EmailType.RESEND, email)
        }
    }

    override fun initView() {
    }

    override fun createPresenter(): ForgetPasswordPresenter {
        return ForgetPasswordPresenter()
    }

    @SuppressLint
    fun startCountDown() {
        val resend = getString(R.string.login_btn_resend)
        binding.tvResend.startCountDownFlow(
            lifecycleScope,
            {
                setButtonEnabledStyle(false)
                // E.g. it = 7 gives the resend label followed by "(00:07)", and it = 12 gives
                // "(00:12)".
                text = "$resend" + "(${"00:${if (it < 10) "0" else ""}${it}"})"
            },
            {
                // When the countdown ends, the button is enabled again and its plain label is
                // restored.
                setButtonEnabledStyle(true)
                text = resend
            }
        )
    }

    override fun onCodeSent(emailType: EmailType, msg: String) {
        binding.tipsText.text = getString(R.string.login_toast_resent)

        binding.tipsText.isVisible = true
        // The tip is hidden 3000 ms after it is shown.
        binding.tipsText.postDelayed({
            binding.tipsText.isVisible = false
        }, 3000L)

        startCountDown()

        // Posts an empty bundle under "resend_ok" to the parent fragment manager.
        setFragmentResult(
            "resend_ok",
            bundleOf()
        )
    }
}
