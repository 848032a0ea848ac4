/*
 * Runs the account login screen. When it opens, it restores the last account and, if the remember
 * flag is set, the saved password, which is stored encrypted and decrypted here. It hands the
 * typed credentials to LoginPresenter and gets results back through the ILoginView callbacks.
 * loginBean is the shared state: onLoginSuccess sets it and saves the account choices, and
 * onRulesLoaded or hideLoading2 later send it in a LoginSuccessEvent. Those callbacks therefore
 * only carry a real bean after onLoginSuccess has run. Policy links, focus tinting and the
 * forbidden-use check round out the screen.
 */
package com.allania.landenex.login.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityLoginBinding
import com.allania.landenex.login.ui.presenter.LoginPresenter
import com.allania.landenex.login.ui.view.ILoginView
import com.allania.landenex.login.utils.alpha
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.datasource.ToggleServerEvent
import com.cylalia.buzzee.common.datasource.getOfficialPolicy
import com.cylalia.buzzee.common.forbidden.ForbiddenKit
import com.cylalia.buzzee.common.forbidden.ForbiddenUseEvent
import com.cylalia.buzzee.common.forbidden.HandleLinkEvent
import com.cylalia.buzzee.common.ktx.EventBusUtil
import com.cylalia.buzzee.common.ktx.activityStack
import com.cylalia.buzzee.common.ktx.aesDecrypt
import com.cylalia.buzzee.common.ktx.aesEncrypt
import com.cylalia.buzzee.common.ktx.click
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.openUrl
import com.cylalia.buzzee.common.ktx.resString
import com.cylalia.buzzee.common.ktx.routeTo
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ktx.throttleClick
import com.cylalia.buzzee.common.ktx.toRuleMap
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.utils.spannable.movement.ClickableMovementMethod
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.common.utils.spannable.spanMatches
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import app.input.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter finds this activity by this path string, so any navigation that uses the old string
 * stops resolving if it changes.
 */
@Route(path = "/login/activity/LoginActivity")
@StabilityInferred(parameters = 0)
class LoginActivity : MVPBaseActivity(), ILoginView {
    /**
     * Nothing is read from the launch bundle; all prefilled state comes from MMKVStore in
     * initView.
     */
    override fun initData(bundle: Bundle?) {

    }

    /**
     * Stays null until onLoginSuccess; onRulesLoaded and hideLoading2 pass whatever it holds into
     * LoginSuccessEvent.
     */
    var loginBean: UserLoginBean? = null

    val policyTrackEvents = listOf(
        PageTrackEvent.LOGIN_PRIVACY_POLICY,
        PageTrackEvent.LOGIN_TAN_DC,
        PageTrackEvent.LOGIN_EULA
    )

    // The base class exposes the binding untyped
    val loginBinding: ActivityLoginBinding
        get() = binding as ActivityLoginBinding

    @SuppressLint()
    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN)
        // When this screen is the only activity on the stack and on top, the back arrow is hidden
        // because there is nothing to return to; the close icon still calls finish.
        if (activityStack.toList().size == 1 && topActivity() is LoginActivity) {
            loginBinding.ivNavBack.gone()
        }
        val lastUserName = MMKVStore.getLastAccount() ?: ""
        // Fills the field with the stored account, or with an empty string when none was saved.
        loginBinding.etUsername.setText(lastUserName.isEmpty().let { if (it) "" else lastUserName })
        val rememberMe = MMKVStore.isRememberPassword()
        loginBinding.rememberMeCheckBox.isChecked = rememberMe
        // The password is refilled only when the remember flag is set and the field holds exactly
        // the stored account; a missing saved password reaches aesDecrypt as an empty string.
        if (MMKVStore.isRememberPassword() && lastUserName == loginBinding.etUsername.textString()) {
            val lastPassword = MMKVStore.getSavedPassword()
            loginBinding.etPassword.setText(aesDecrypt(lastPassword ?: ""))
        }
        LogKit.d(
            "model:  ${Build.MODEL};${Build.VERSION.RELEASE}"
        )
        // Runs after the restore so a prefilled username and password make the button active right
        // away.
        updateLoginButton()
        // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the field does
        // not shift as text comes and goes.
        loginBinding.ivUsernameClear.visibility = if (loginBinding.etUsername.textString().isEmpty()) View.INVISIBLE else View.VISIBLE
        val currentLocale = Store.getSetLocale(this)
        val lang = Store.getLangParms(currentLocale)
        val policyBean = getOfficialPolicy()
        val officialPrivacyPolicy = policyBean?.official_privacy_policy ?: ""
        val officialTerms = (policyBean?.official_terms_and_conditions ?: "")
        loginBinding.privacyPolicyText.run {
            // These query values go with each policy base URL into appendMapParameter when a link
            // is tapped.
            val urlParam = mutableMapOf<String, String>().apply {
                put("pf", "landenex-android")
                put("lang", lang)
            }
            // Set before the spans are applied so taps on the highlighted phrases reach their
            // click handlers.
            movementMethod = ClickableMovementMethod.getInstance()
            lifecycleScope.launch(Dispatchers.Main) {
                val privacyPolicyStr = resString(context, R.string.login_privacy_policy)
                val termsAndConditionsStr = resString(context, R.string.login_terms_and_conditions)
                val agree = getString(R.string.login_agree_to_privacy_license2, privacyPolicyStr, termsAndConditionsStr)
                // The inner spanMatches marks the privacy phrase inside the agreement sentence,
                // and the outer call marks the terms phrase in that result, leaving two
                // independent clickable spans.
                text = spanMatches(
                    spanMatches(
                        agree,
                        privacyPolicyStr
                    ) {
                        HighlightSpan("#FFFFFF", true) {
                            // The base URL was read once from getOfficialPolicy when initView ran;
                            // later policy changes are not picked up by this span.
                            val url = appendMapParameter(urlParam, officialPrivacyPolicy)
                            LogKit.d("$privacyPolicyStr:$url")
                            openUrl(this@LoginActivity, url)
                        }
                    }, termsAndConditionsStr
                ) {
                    HighlightSpan("#FFFFFF", true) {
                        val url = appendMapParameter(urlParam, officialTerms)
                        LogKit.d("$termsAndConditionsStr:$url")
                        openUrl(this@LoginActivity, url)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun setListener() {
        // The back arrow and the close icon behave the same: both just finish the screen.
        listOf(loginBinding.ivNavBack, loginBinding.navCloseIcon).setClickListener { finish() }
        // Username and password go to the presenter exactly as typed, with no trimming here.
        loginBinding.tvLogin.click {
            val username = loginBinding.etUsername.textString()
            val password = loginBinding.etPassword.textString()
            (presenter as LoginPresenter).logIn(LoginType.NORMAL, username, password)
        }
        loginBinding.ivUsernameClear.click { loginBinding.etUsername.setText("") }
        loginBinding.ivEye.click {
            handleEyeClick(loginBinding.etPassword, loginBinding.ivEye)
        }
        loginBinding.tvForgotPassword.click { ARouterManager.navigate("/login/activity/ForgetPasswordActivity") }
        loginBinding.tvSignUp.click {
            ARouterManager.navigate("/login/activity/SignUpActivity")
        }
        loginBinding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginBinding.ivUsernameClear.visibility = if (loginBinding.etUsername.textString().isEmpty()) View.INVISIBLE else View.VISIBLE
                // getLastAccount returning null never equals the field text, so nothing is
                // refilled. Typing a different account leaves the password field as it is.
                if (MMKVStore.isRememberPassword() && MMKVStore.getLastAccount() == loginBinding.etUsername.textString()) {
                    val lastPassword = MMKVStore.getSavedPassword()
                    loginBinding.etPassword.setText(aesDecrypt(lastPassword ?: ""))
                }
                this@LoginActivity.updateLoginButton()
            }
        })
        loginBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@LoginActivity.updateLoginButton()
            }
        })
        // Focus tints the field's box and underline with the primary color and swaps the clear
        // icon; losing focus restores the muted colors.
        loginBinding.etUsername.setOnFocusChangeListener { _, hasFocus ->
            loginBinding.loginRoot.background.setTint(getColor(if (hasFocus) cn.wear.ui.buzzee.R.color.color_primary else cn.wear.ui.buzzee.R.color.white_10))
            loginBinding.usernameUnderline.background.setTint(getColor(if (hasFocus) cn.wear.ui.buzzee.R.color.color_primary else cn.wear.ui.buzzee.R.color.white_1))
            loginBinding.ivUsernameClear.setImageResource(if (hasFocus) R.mipmap.ic_clear_focus else R.mipmap.ic_clear)
        }
        loginBinding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            loginBinding.passwordRoot.background.setTint(getColor(if (hasFocus) cn.wear.ui.buzzee.R.color.color_primary else cn.wear.ui.buzzee.R.color.white_10))
            loginBinding.passwordUnderline.background.setTint(getColor(if (hasFocus) cn.wear.ui.buzzee.R.color.color_primary else cn.wear.ui.buzzee.R.color.white_1))
            loginBinding.ivEye.setImageResource(if (hasFocus) R.mipmap.ic_password_eye else R.mipmap.ic_password_hide)
        }
        // The throttled tap on the text logo only posts ToggleServerEvent; whoever subscribes to
        // it acts on it.
        loginBinding.tvTextLogo.throttleClick {
            WearUtil.postEvent(ToggleServerEvent())
        }
    }

    override fun createPresenter(): BasePresenter<*> = LoginPresenter()

    /**
     * Trace: the tag starts null, and "null" is not "2", so the first tap sets the tag to 2 and
     * shows plain text with the eye icon; the second tap sees "2", sets 1 and masks again.
     */
    private fun handleEyeClick(editText: AppCompatEditText, imageView: AppCompatImageView) {
        // The eye icon's tag holds the state as on the sign-up screen: 2 shown, anything else hidden.
        val shown = "${imageView.tag}" == "2"
        imageView.tag = if (shown) 1 else 2
        editText.transformationMethod = if (shown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        imageView.setImageResource(if (shown) R.mipmap.ic_password_hide else R.mipmap.ic_password_eye)
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        editText.setSelection(editText.textString().length)
    }

    /**
     * The button is made active only when both fields are non-empty; for example username "a" and
     * an empty password stops at the first item and dims it.
     */
    fun updateLoginButton() {
        val inputArray = arrayOf(loginBinding.etPassword.textString(), loginBinding.etUsername.textString())
        var isOk = true
        for (item in inputArray) {
            if (TextUtils.isEmpty(item)) {
                isOk = false
                break
            }
        }
        loginBinding.tvLogin.alpha(isOk)
    }

    /**
     * Empty messages are dropped so no blank toast appears.
     */
    override fun onError(errorMsg: String) {
        if (TextUtils.isEmpty(errorMsg)) return

        AppHelper.showTextToast(errorMsg)
    }

    override fun onRulesLoaded(rules: List<RuleData>) {
        // Only rule entries with a non-empty site count. With none left on a first login, the flag
        // is cleared and the welcome screen opens without finishing this one; every other case
        // posts the success event and finishes.
        rules.toRuleMap().filter { it.value.site.isNotEmpty() }.run {
            if (isEmpty()) {
                if (MMKVStore.isFirstLogin()) {
                    MMKVStore.clearFirstLogin()
                    WelcomeActivity.start(LoginType.NORMAL, loginBean)
                } else {
                    WearUtil.postEvent(LoginSuccessEvent(LoginType.NORMAL, loginBean))
                    finish()
                }
            } else {
                WearUtil.postEvent(LoginSuccessEvent(LoginType.NORMAL, loginBean))
                finish()
            }
        }
    }

    override fun onLoginSuccess(loginInfo: UserLoginBean) {
        // Stored before the presenter calls so that later callbacks sending LoginSuccessEvent
        // carry this bean.
        loginBean = loginInfo
        (presenter as LoginPresenter).fetchUserInfo(loginInfo)
        (presenter as LoginPresenter).getConfig()
        MMKVStore.saveUserEmail(loginInfo.userEmail)
        // The remembered account is the typed username, not userEmail from the server; initView
        // and the username watcher compare against it.
        MMKVStore.lastEmail = loginBinding.etUsername.textString()
        MMKVStore.remember = loginBinding.rememberMeCheckBox.isChecked
        // With remember checked the password is saved encrypted; otherwise an empty string
        // overwrites any earlier saved password.
        if (loginBinding.rememberMeCheckBox.isChecked) {
            MMKVStore.savePassword(aesEncrypt(loginBinding.etPassword.textString()))
        } else {
            MMKVStore.savePassword("")
        }
    }

    /**
     * VerifyEmailActivity opens with these bundle keys; the names must match what that screen
     * reads.
     */
    override fun startLogin(loginType: LoginType, userEmail: String, password: String, gtoken: String) {
        val bundle = Bundle().apply {
            putString("old_Email", userEmail)
            putString("gtoken", gtoken)
            putString("password", password)
            putSerializable("login_type", loginType)
        }
        AppHelper.startActivityWithExtras(this, bundle, VerifyEmailActivity::class.java)
    }

    /**
     * This helper, showKeyboard and toggleSoftInput only forward the view to AppHelper's keyboard
     * calls.
     */
    fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun onClick(v: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Pairs with trackPageIn in initView, so the tracker records the page leaving when the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(PageTrackEvent.LOGIN, PageStatus.OUT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleLinkEvent(event: HandleLinkEvent) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key is consumed and does nothing, so only the on-screen back and close
        // icons leave this screen; other keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the launch intent, so the forbidden-use check repeats each
        // time the screen returns to the foreground.
        ForbiddenKit.applyForbiddenUse(intent)
    }

    fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    /**
     * Finishes login without checking rules or the first-login flag. It clears that flag so the
     * welcome screen will not show on a later login.
     */
    override fun hideLoading2() {
        WearUtil.postEvent(LoginSuccessEvent(LoginType.NORMAL, loginBean))
        MMKVStore.clearFirstLogin()
        finish()
    }

    fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onForbiddenUseEvent(event: ForbiddenUseEvent) {
        // The sticky event is removed first so it is not delivered again when a subscriber
        // registers later; the forbidden screen opens only when isForbidden is true.
        EventBusUtil.removeStickyEvent(event)
        if (event.isForbidden) {
            routeTo(url = "/app/activity/ForbiddenUseActivity")
        }
    }

}
