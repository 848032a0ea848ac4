/*
 * Runs the login screen: it fills the fields with the saved username and password, enables the
 * login button only while both fields have text, and passes the typed credentials to
 * LoginViewModel. The activity watches the view model's state to show or hide the loading
 * indicator. It also handles the side effects that follow: it saves the credentials after a
 * successful login, shows a toast for an error and closes the screen once the rules configuration
 * finishes. It builds the agreement text with clickable policy and terms links that carry the
 * platform and language. It also handles a sticky ForbiddenUseEvent and consumes the hardware back
 * key.
 */
package com.allania.landenex.login.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.input.AppHelper
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityLoginBinding
import com.allania.landenex.login.ui.login.LoginSideEffect
import com.allania.landenex.login.ui.login.LoginViewModel
import com.allania.landenex.login.utils.setButtonEnabledStyle
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.datasource.ToggleServerEvent
import com.cylalia.buzzee.common.datasource.getOfficialPolicy
import com.cylalia.buzzee.common.forbidden.ForbiddenKit
import com.cylalia.buzzee.common.forbidden.ForbiddenUseEvent
import com.cylalia.buzzee.common.ktx.EventBusUtil
import com.cylalia.buzzee.common.ktx.activityStack
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.onClickAll
import com.cylalia.buzzee.common.ktx.onMultiClick
import com.cylalia.buzzee.common.ktx.openWebPage
import com.cylalia.buzzee.common.ktx.resolveString
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.spannable.applySpan
import com.cylalia.buzzee.common.utils.spannable.movement.ClickableMovementMethod
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Login Screen
 *
 */
class LoginActivityV2 : BaseActivity<ActivityLoginBinding>() {

    /**
     * The Koin delegate creates the view model lazily, on first access.
     */
    private val loginViewModel by viewModel<LoginViewModel>()

    /**
     * These values are passed to LoginV2FocusListener so that each instance knows whether it
     * belongs to the username field or the password field.
     */
    companion object {
        private const val USERNAME_INDEX = 0
        private const val PASSWORD_INDEX = 1
    }


    private val pageTrackEvents = listOf(
        PageTrackEvent.LOGIN_PRIVACY_POLICY,
        PageTrackEvent.LOGIN_TAN_DC,
        PageTrackEvent.LOGIN_EULA
    )

    /**
     * Clicks are wired one view at a time in setListener, so this override does nothing.
     */
    override fun onClick(v: View?) {

    }

    override fun initData(intent: Bundle?) {
        // The first lambda receives state and the second receives side effects, and both are
        // collected only while the activity is at least STARTED.
        loginViewModel.observe(
            this,
            Lifecycle.State.STARTED,
            {
                when {
                    it.isLoading -> {
                        showLoading()
                    }

                    else -> {
                        dismissLoading()
                    }
                }
            },
            {
                when (it) {
                    is LoginSideEffect.LoginSuccess -> {
                        // The username, password and remember-me box are read again when the
                        // success arrives, so the values saved are whatever the fields hold at
                        // that moment.
                        loginViewModel.saveLoginCredentials(
                            it.loginInfo,
                            binding.etUsername.textString(),
                            binding.rememberMeCheckBox.isChecked,
                            binding.etPassword.textString()
                        )
                    }

                    is LoginSideEffect.ErrorMsg -> {
                        // TextUtils.isEmpty is true for both null and "", and the labeled return
                        // exits only this lambda, so no empty toast is shown.
                        if (TextUtils.isEmpty(it.errorMsg)) return@observe
                        AppHelper.showTextToast(it.errorMsg)
                    }

                    LoginSideEffect.RulesConfigFinish -> {
                        finish()
                    }
                }
            }
        )
    }

    @SuppressLint
    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN)
        // The back arrow is hidden when this screen is the only activity on the stack, because
        // there is no screen to go back to.
        if (activityStack.toList().size == 1 && currentActivity() is LoginActivityV2) {
            binding.ivNavBack.gone()
        }

        val username = MMKVStore.username ?: ""
        binding.etUsername.setText(username)
        //to set remember me status,first
        binding.rememberMeCheckBox.isChecked = MMKVStore.rememberMe
        // The password is restored only when remember-me is on and the field holds the stored
        // username. A missing stored password decrypts from "".
        if (MMKVStore.rememberMe) {
            if (username == binding.etUsername.textString()) {
                binding.etPassword.setText(decryptString(MMKVStore.password ?: ""))
            }
        }

        val model: String = Build.MODEL
        val version = Build.VERSION.RELEASE
        LogKit.d("model:  ".plus("$model;$version"))


        // This sets the button state for the restored text, since nothing has been typed yet.
        updateLoginButton()
        binding.ivUsernameClear.visibility =
            if (binding.etUsername.textString().isEmpty()) View.INVISIBLE else View.VISIBLE

        // The language code becomes the "lang" query parameter that is appended to both policy
        // links.
        val currentLanguage = Store.getSetLocale(this)
        val lang = Store.getLangParms(currentLanguage)
        val officialPolicy = getOfficialPolicy()
        // If no official policy is available, both URLs fall back to "" before the parameters are
        // appended.
        val privacyPolicyUrl = officialPolicy?.official_privacy_policy ?: ""
        val privacyTermsUrl = officialPolicy?.official_terms_and_conditions ?: ""
        val textView = binding.privacyPolicyText
        val urlParamMap = mutableMapOf(
            "pf" to "landenex-android",
            "lang" to lang
        )
        // The spans only receive taps if this movement method is set.
        textView.movementMethod = ClickableMovementMethod.getInstance()
        // Running in lifecycleScope cancels this work if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            val privacyPolicy = textView.resolveString(R.string.login_privacy_policy)
            val termsConditions = textView.resolveString(R.string.login_terms_and_conditions)
            val highlightColor = "#FFFFFF"
            // The format string takes the two resolved link texts, and each applySpan then styles
            // and links the matching substring in the result.
            textView.text = this@LoginActivityV2.getString(
                R.string.login_agree_to_privacy_license2,
                privacyPolicy,
                termsConditions
            )
                .applySpan(privacyPolicy) {
                    HighlightSpan(highlightColor, true) { widget ->
                        val url = urlParamMap.appendMapParameter(privacyPolicyUrl)
                        LogKit.d("$privacyPolicy:$url")
                        openWebPage(url)
                    }
                }
                .applySpan(termsConditions) {
                    HighlightSpan(highlightColor, true) { widget ->
                        val url = urlParamMap.appendMapParameter(privacyTermsUrl)
                        LogKit.d("$termsConditions:$url")
                        openWebPage(url)
                    }
                }
        }



    }

    override fun setListener() {
        // The back arrow and the close icon both just finish the activity.
        listOf(binding.ivNavBack, binding.navCloseIcon).onClickAll(::finish)

        binding.tvLogin.onClick {
            // The fields are read when the button is clicked. Whether the button looks enabled is
            // kept up to date by updateLoginButton.
            loginViewModel.logIn(
                loginType = LoginType.NORMAL,
                username = binding.etUsername.textString(),
                password = binding.etPassword.textString()
            )
        }

        binding.ivUsernameClear.onClick {
            binding.etUsername.setText("")
        }

        binding.ivEye.onClick {
            with(binding.ivEye) {
                // The tag records the current mode: 1 means the password is masked, and a tap
                // switches to plain text with tag 2. Tag 2 switches back to masked with tag 1.
                when ("$tag".toInt()) {
                    1 -> {
                        with(binding.etPassword) {
                            transformationMethod = HideReturnsTransformationMethod.getInstance()
                            binding.ivEye.tag = 2
                            // EditText has no setImageResource, so this call resolves to the outer
                            // receiver, ivEye, which swaps the eye icon.
                            setImageResource(R.mipmap.ic_password_eye)
                        }
                    }

                    2 -> {
                        with(binding.etPassword) {
                            transformationMethod = PasswordTransformationMethod.getInstance()
                            binding.ivEye.tag = 1
                            setImageResource(R.mipmap.ic_password_hide)
                        }
                    }
                }
                // This puts the cursor back at the end of the password after the transformation
                // method changes.
                if (binding.etPassword.isFocusable) {
                    binding.etPassword.setSelection(binding.etPassword.textString().length)
                }
            }
        }

        binding.tvForgotPassword.onClick {
            ARouterManager.navigate("/login/activity/ForgetPasswordActivity")
        }

        binding.tvSignUp.onClick {
            ARouterManager.navigate("/login/activity/SignUpActivity")


        }


        // Every change to the username updates the clear icon, the password and the button
        // together.
        binding.etUsername.doOnTextChanged { _, _, _, _ ->
            binding.ivUsernameClear.visibility =
                if (binding.etUsername.textString().isEmpty()) View.INVISIBLE else View.VISIBLE
            // Typing a username that matches the stored one fills in the saved password again. Any
            // other username leaves the password field as it is.
            if (MMKVStore.rememberMe) {
                val username = MMKVStore.username
                if (username == binding.etUsername.textString()) {
                    binding.etPassword.setText(decryptString(MMKVStore.password ?: ""))
                }
            }
            updateLoginButton()
        }

        // The password only affects whether the button is enabled.
        binding.etPassword.doOnTextChanged { _, _, _, _ ->
            updateLoginButton()
        }


        binding.etUsername.onFocusChangeListener =
            LoginV2FocusListener(this, USERNAME_INDEX)
        binding.etPassword.onFocusChangeListener =
            LoginV2FocusListener(this, PASSWORD_INDEX)
        // A multi-click on the logo sends ToggleServerEvent through WearUtil.
        binding.tvTextLogo.onMultiClick {
            WearUtil.send(ToggleServerEvent())
        }
    }

    /**
     * The button is enabled only when both fields are non-empty. For example, username "a" with
     * password "" stops the loop at the password and passes false.
     */
    fun updateLoginButton() {
        val loginCreditNode = arrayOf(
            binding.etUsername.textString(), binding.etPassword.textString()
        )

        var isNotEmpty = true
        for (node in loginCreditNode) {
            if (TextUtils.isEmpty(node)) {
                isNotEmpty = false
                break
            }
        }
        binding.tvLogin.setButtonEnabledStyle(isNotEmpty)
    }

    override fun hideKeyboard(v: View?) {
        AppHelper.hideKeyboard(v)
    }

    override fun showKeyboard(v: View?) {
        AppHelper.showKeyboard(v)
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

    /**
     * This pairs with trackPageIn in initView and records that the user has left the login page.
     */
    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(PageTrackEvent.LOGIN, PageStatus.OUT)
    }


    /**
     * As a sticky subscriber, this receives an event that was posted before it subscribed.
     * Removing the sticky copy means later subscribers do not get the same event again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onForbiddenUseEvent(event: ForbiddenUseEvent) {
        EventBusUtil.removeStickyEvent(event)
        // The forbidden-use screen opens only when the event is flagged as forbidden, and the
        // login screen stays where it is.
        if (event.isForbidden) {
            navigateTo(path = "/app/activity/ForbiddenUseActivity")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key is consumed and does nothing, so this screen can be left only
        // through the back arrow, the close icon or navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Do nothing here to disable the back button
            return true // Returning true means we've handled the key event
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The forbidden check runs against the launching intent on every resume, not just once at
        // creation.
        ForbiddenKit.applyForbiddenUse(intent)
    }
}
