/*
 * Screen where a user enters an email to request a password reset: each edit toggles the clear
 * icon and the submit button style, and a tap on an activated submit asks the presenter to send a
 * code. When the presenter reports back through onCodeSent, the entered email is passed on as a
 * fragment result, the form views are hidden in favour of the fragment container, and the submit
 * button starts a resend countdown. A fragment result listener for hideFragmentRequestKey is
 * registered with DispatchListener. Page-in tracking in initView and page-out tracking in
 * onDestroy bracket the screen's life.
 */
package com.allania.landenex.login.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R as LoginR
import com.allania.landenex.login.adpter.DispatchListener
import com.allania.landenex.login.databinding.ActivityForgetPasswordBinding
import com.allania.landenex.login.ui.presenter.ForgetPasswordPresenter
import com.allania.landenex.login.ui.view.IForgetPasswordView
import com.allania.landenex.login.utils.setButtonEnabledStyle
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.getStringRes
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.isEmptyText
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ktx.startActivityClearTop
import com.cylalia.buzzee.common.ktx.startCountDownFlow
import com.cylalia.buzzee.common.ktx.textValue
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.EmailType
import app.input.AppHelper

@Route(path = "/login/activity/ForgetPasswordActivity")
class ForgetPasswordActivity :
    MVPBaseActivity(), IForgetPasswordView {

    override fun getViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return ForgetPasswordPresenter()
    }

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN_FORGOT_PASSWORD)
        // Runs once at start so the button matches the initial field content; with an empty field
        // it gets the white40 colour and the disabled style.
        updateSubmitState()
    }

    override fun initData(extra: Bundle?) {
    }

    override fun setListener() {
        (getBinding() as ActivityForgetPasswordBinding).ivNavBack.setOnSafeClickListener {
            finish()
        }
        (getBinding() as ActivityForgetPasswordBinding).ivNavClose.setOnSafeClickListener {
            finish()
            // Close leaves the whole flow: this screen finishes and LoginActivity is opened
            // through startActivityClearTop, whereas back only finishes this screen.
            startActivityClearTop(LoginActivity::class.java)
        }
        (getBinding() as ActivityForgetPasswordBinding).ivEmailClear.setOnSafeClickListener {
            (getBinding() as ActivityForgetPasswordBinding).etEmail.setText("")
        }
        (getBinding() as ActivityForgetPasswordBinding).etEmail.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Reads the field again instead of using p0. An empty value hides the clear icon
                // as INVISIBLE, so the icon keeps its layout space, and every keystroke re-runs
                // updateSubmitState.
                val content = (getBinding() as ActivityForgetPasswordBinding).etEmail.textValue()
                (getBinding() as ActivityForgetPasswordBinding).ivEmailClear.visibility = if(content.isEmpty()) View.INVISIBLE else View.VISIBLE
                updateSubmitState()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        (getBinding() as ActivityForgetPasswordBinding).tvSubmit.setOnSafeClickListener {
            // The activated flag is the gate here, so a tap while it is false returns without
            // reaching the presenter.
            if (!(getBinding() as ActivityForgetPasswordBinding).tvSubmit.isActivated) {
                return@setOnSafeClickListener
            }
            val email = (getBinding() as ActivityForgetPasswordBinding).etEmail.textValue()
            val emailValue = (getBinding() as ActivityForgetPasswordBinding).etEmail.textValue()
            // Only a non-empty value is sent, always as EmailType.SEND; the resend toast in
            // onCodeSent is shown only for EmailType.RESEND.
            if (!emailValue.isEmptyText()) {
                (presenter as ForgetPasswordPresenter).forgetPassword(EmailType.SEND, email)
            }

        }
        // This activity is the lifecycle owner, so results under hideFragmentRequestKey are
        // delivered to DispatchListener only while the activity is at least started.
        supportFragmentManager.setFragmentResultListener(hideFragmentRequestKey, this,DispatchListener(this,1))
    }

    override fun onCodeSent(emailType: EmailType, msg: String) {
        // Only a resend shows a toast. Every email type still hands over the email, hides the form
        // and starts the countdown below.
        if (emailType == EmailType.RESEND) {
            ToastUtils.showToast(getString(LoginR.string.login_toast_resent))
        }
        // Pass the entered email on and swap the form for the fragment container
        supportFragmentManager.setFragmentResult(requestEditEmailKey, Bundle().apply {
            putString(emailKey, (getBinding() as ActivityForgetPasswordBinding).etEmail.textValue())
        })
        (getBinding() as ActivityForgetPasswordBinding).flFragmentContainer.showView()
        (getBinding() as ActivityForgetPasswordBinding).tvForgotPassword.hideView()
        (getBinding() as ActivityForgetPasswordBinding).ivNavBack.hideView()
        (getBinding() as ActivityForgetPasswordBinding).ivNavClose.hideView()
        (getBinding() as ActivityForgetPasswordBinding).tvForgotPasswordGuide.hideView()
        (getBinding() as ActivityForgetPasswordBinding).llEmail.hideView()
        (getBinding() as ActivityForgetPasswordBinding).tvSubmit.hideView()
        resendCountDown()
    }

    /**
     * Runs the countdown on tvSubmit in lifecycleScope, so it is cancelled with the activity. Each
     * tick disables the button and appends the seconds, zero-padded to two digits: 7 shows as
     * (00:07) and 45 as (00:45). On completion the button is re-enabled and shows the ok label.
     */
    @SuppressLint
    fun resendCountDown() {
        (getBinding() as ActivityForgetPasswordBinding).tvSubmit.startCountDownFlow(
            lifecycleScope,
            onCountDown = { countSeconds ->
                setButtonEnabledStyle(false)
                val seconds = if (countSeconds < 10) "0$countSeconds" else "$countSeconds"
                text = getStringRes(LoginR.string.login_btn_resend) + "(00:$seconds)"
            },
            onComplete = {
                setButtonEnabledStyle(true)
                text = getStringRes(LoginR.string.common_ok)
            }
        )
    }

    fun updateSubmitState() {
        val email = (getBinding() as ActivityForgetPasswordBinding).etEmail.textValue()
        // Enabled only means non-empty; no email format check happens here. Both the text colour
        // and the button style follow this one flag.
        val enable = email.isNotEmpty()
        (getBinding() as ActivityForgetPasswordBinding).tvSubmit.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) LoginR.color.white else LoginR.color.white40
            )
        )
        (getBinding() as ActivityForgetPasswordBinding).tvSubmit.setButtonEnabledStyle(enable)
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page-out event is sent after super.onDestroy and pairs with the page-in call in
        // initView.
        TrackerManager.trackPage(PageTrackEvent.LOGIN_FORGOT_PASSWORD, PageStatus.OUT)
    }

    /**
     * This helper and the two below only forward the view to AppHelper.
     */
    fun showKeyboard(view: View) {
        AppHelper.showKeyboard(view)
    }

    fun hideKeyboard(view: View) {
        AppHelper.hideKeyboard(view)
    }

    fun toggleSoftInput(view: View) {
        AppHelper.toggleKeyboard(view)
    }

    /**
     * These are the request and bundle keys for the fragment results used above.
     * requestEditEmailKey carries the email under emailKey, and hideFragmentRequestKey is the key
     * this screen listens on.
     */
    companion object {
        const val requestEditEmailKey = "request_edit_email"
        const val hideFragmentRequestKey = "request_HIDE_FRAGMENT"
        const val emailKey = "email"
        const val hideFragmentKey = "hide_fragment"
    }
}
