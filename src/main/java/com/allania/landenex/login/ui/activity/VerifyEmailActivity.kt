/*
 * Shows an email-verification screen whose guide text names the address being verified and carries
 * a tappable resend link. initView reads the old email, password and login type from the launch
 * extras, and those values drive EmailPresenter requests for resending, checking verification
 * status and logging in. The presenter answers through the IEmailView callbacks: setLoading
 * chooses between a fresh login and a warning toast, and onLoginSuccess closes this screen and
 * opens the next ones. Page entry is tracked in initView and exit in onDestroy.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityVerifyEmailBinding
import com.allania.landenex.login.ui.presenter.EmailPresenter
import com.allania.landenex.login.ui.view.IEmailView
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.openActivity
import com.cylalia.buzzee.common.ktx.setSafeClick
import com.cylalia.buzzee.common.ktx.startActivity
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.utils.spannable.highlightSpan
import com.cylalia.buzzee.common.utils.spannable.movement.ClickableMovementMethod
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.EmailType
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/login/activity/VerifyEmailActivity")
class VerifyEmailActivity : MVPBaseActivity(), IEmailView {
    /**
     * Both getters cast the base class's binding and presenter on each access, so they depend on
     * inflateBinding and createPresenter returning these exact types.
     */
    private val emailBinding get() = binding as ActivityVerifyEmailBinding
    private val emailPresenter get() = presenter as EmailPresenter

    companion object {
        /**
         * The same keys are read in initView and written into the bundle passed to
         * EditEmailAddressActivity.
         */
        const val KEY_OLD_EMAIL = "old_Email"
        const val KEY_PASSWORD = "password"
        private const val KEY_GOOGLE_TOKEN = "gtoken"
        const val KEY_LOGIN_TYPE = "login_type"

    }

    /**
     * Empty until initView fills them from the extras, and a missing extra also leaves an empty
     * string.
     */
    private var oldEmail: String = ""
    private var password: String = ""
    private var loginType: LoginType? = null

    override fun initData(bundle: Bundle?) {
        LogKit.forest.d("initData loginType: $loginType")
        // Sends the first email only for NORMAL logins; loginType is assigned in initView, so it
        // is still null here unless initView ran first.
        if (loginType === LoginType.NORMAL) emailPresenter.resendVerifyEmail(EmailType.SEND)
    }

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN_EMAIL_VERIFICATION)
        oldEmail = getStringExtra(KEY_OLD_EMAIL) ?: ""
        password = getStringExtra(KEY_PASSWORD) ?: ""
        getStringExtra(KEY_GOOGLE_TOKEN)

        // A missing bundle or key gives null, which matches neither NORMAL nor SIGN_UP in the
        // later checks.
        loginType = getBundle()?.getSerializable(KEY_LOGIN_TYPE) as LoginType?
        val isNewUser = WearData.getInstance().userSession.userLoginBean.isNewUser
        emailBinding.tvEditEmailAddress.isVisible = isNewUser
        // The clickable movement method lets the resend span receive taps.
        emailBinding.emailGuideText.movementMethod = ClickableMovementMethod.getInstance()

        lifecycleScope.launch(Dispatchers.Main) {
            // Highlighting is applied in two passes: first the address in white bold, then the
            // resend label in pink bold with a click handler that asks the presenter for a RESEND
            // email.
            val verifyEmailGuideInput = getString(R.string.format_verify_email, oldEmail)
            var verifyEmailGuide = verifyEmailGuideInput.highlightSpan(oldEmail) {
                HighlightSpan(
                    color = "#FFFFFF",
                    isBold = true
                )
            }
            val trimmedResend = getString(R.string.resend)
            verifyEmailGuide =
                verifyEmailGuide.highlightSpan(trimmedResend) {
                    HighlightSpan(
                        color = "#FF2D89",
                        isBold = true,
                        onClick = {
                            emailPresenter.resendVerifyEmail(EmailType.RESEND)
                        }
                    )
                }
            emailBinding.emailGuideText.text = verifyEmailGuide
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVerifyEmailBinding =
        ActivityVerifyEmailBinding.inflate(layoutInflater)

    override fun setListener() {
        emailBinding.ivNavBack.setSafeClick {
            finish()
        }
        emailBinding.ivNavClose.setSafeClick {
            finish()
            // For SIGN_UP, SignUpActivity is opened before LoginActivity; LoginActivity is opened
            // for every login type.
            if (loginType === LoginType.SIGN_UP) {
                openActivity(SignUpActivity::class.java)
            }
            openActivity(LoginActivity::class.java)
        }
        emailBinding.tvSubmit.setSafeClick {
            emailPresenter.requestVerifyStatus()
        }
        emailBinding.tvEditEmailAddress.setSafeClick {
            // Passes the current address, password and login type on, so the edit screen gets the
            // same context.
            val bundle = Bundle().apply {
                putString(KEY_OLD_EMAIL, oldEmail)
                putString(KEY_PASSWORD, password)
                putSerializable(KEY_LOGIN_TYPE, loginType)
            }
            startActivity(bundle, EditEmailAddressActivity::class.java)
        }
    }

    override fun createPresenter(): EmailPresenter {
        return EmailPresenter()
    }

    override fun showErrorMessage(errorMessage: String?) {
        // Null or empty messages show no toast.
        errorMessage?.takeIf { it.isNotEmpty() }?.let {
            ToastUtils.showToast(it)
        }
    }

    override fun onLoginSuccess(data: UserLoginBean?) {
        // Opens the same screens as the close button, then WelcomeActivity, always with SIGN_UP
        // whatever loginType holds.
        finish()
        if (loginType === LoginType.SIGN_UP) {
            openActivity(SignUpActivity::class.java)
        }
        openActivity(LoginActivity::class.java)
        WelcomeActivity.start(LoginType.SIGN_UP, null)
    }

    override fun showEmailError(errorText: String?) {
        if (errorText!!.isEmpty()) return
        ToastUtils.showToast(errorText)
    }

    // When true, log in again with the stored email and password
    override fun setLoading(showLoading: Boolean) {
        if (showLoading) {
            emailPresenter.logIn(oldEmail, password)
        } else {
            // A false value shows the signup_warning_incorrect text instead of logging in.
            ToastUtils.showToast(getString(R.string.signup_warning_incorrect))
        }
    }

    override fun onEmailTypeLoaded(type: EmailType?) {
        // Only a RESEND is confirmed with a toast; the automatic SEND from initData stays silent.
        if (type === EmailType.RESEND) {
            ToastUtils.showToast(getString(R.string.login_toast_resent))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with trackPageIn in initView to mark leaving this page.
        TrackerManager.trackPage(PageTrackEvent.LOGIN_EMAIL_VERIFICATION, PageStatus.OUT)
    }

}
