/*
 * Runs the sign-up screen, which validates a username, an email, a password and its confirmation
 * on every keystroke and lets the user register only when all four pass. Each text watcher writes
 * one validity flag and then calls updateSignUpButton, which activates the button only when every
 * field is non-empty and every flag is true. Tapping the activated button calls
 * LoginRepository.register and, on success, hands the username and password to
 * LoginPresenter.logIn with LoginType.SIGN_UP; startLogin, when called through ILoginView, opens
 * VerifyEmailActivity with the credentials. Page tracking opens LOGIN_SIGNUP in initView and
 * closes it in onDestroy, while a tap on the terms link records an event that the next onResume
 * closes.
 */
package com.allania.landenex.login.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.SpanUtils
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivitySignUpBinding
import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.presenter.LoginPresenter
import com.allania.landenex.login.ui.view.ILoginView
import com.allania.landenex.login.utils.setButtonEnabledStyle
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.datasource.getOfficialPolicy
import com.cylalia.buzzee.common.event.WebCloseEvent
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.openUrl
import com.cylalia.buzzee.common.ktx.setSafeClickListener
import com.cylalia.buzzee.common.ktx.startActivityAndClear
import com.cylalia.buzzee.common.ktx.textOf
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.getResourceString
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.utils.spannable.movement.ClickableMovementMethod
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.common.utils.spannable.withSpan
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import app.input.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.text.Regex

@Route(path = "/login/activity/SignUpActivity")
class SignUpActivity : MVPBaseActivity(), ILoginView {
    /**
     * Casts the base class binding, so it is valid only once inflateBinding has produced an
     * ActivitySignUpBinding.
     */
    val signUpBinding get() = binding as ActivitySignUpBinding
    /**
     * Holds the page event opened by a terms-link tap until onResume sends its OUT event; null
     * means nothing is pending.
     */
    private var lastPageEvent: PageTrackEvent? = null

    // 定义追踪的页面事件
    private val trackedEvents = listOf(
        PageTrackEvent.LOGIN_PRIVACY_POLICY,
        PageTrackEvent.LOGIN_TAN_DC,
        PageTrackEvent.LOGIN_EULA
    )

    /**
     * The observer is bound to this activity's lifecycle; any WebCloseEvent closes the sign-up and
     * starts LoginActivity through startActivityAndClear.
     */
    override fun initData(savedInstanceState: Bundle?) {
        SharedFlowBus.observeEvent(WebCloseEvent::class.java).observe(this) {
            LogKit.d("observeOn ${WebCloseEvent::class.java.simpleName}: ${it.toJson()}")
            finish()
            startActivityAndClear(LoginActivity::class.java)
        }
    }

    /**
     * Written only by the text watchers and read by updateSignUpButton; all start false, so the
     * button stays inactive until each field has been typed into.
     */
    var usernameValid = false
    var emailValid = false
    var passwordValid = false
    private var confirmPasswordMatch = false

    /**
     * Created lazily, on the first sign-up tap that reaches register.
     */
    private val loginRepository by lazy {
        LoginRepository()
    }

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.LOGIN_SIGNUP)
        SpanUtils.i(signUpBinding.toLoginText).apply {
            a(getString(R.string.have_an_account))
            a(" ")
            a(getString(R.string.login_with_account))
            d = Color.parseColor("#FF2D89")
            d(Color.parseColor("#FF2D89")) {
                finish()
            }
        }.c()

        // The click lambdas capture this map and pass it to appendMapParameter on each tap, so the
        // "pf" and "lang" values are fixed when the screen is built.
        val langParm = Store.getLangParms(Store.getSetLocale(this))
        val policy = getOfficialPolicy()
        // When getOfficialPolicy returns null, both URLs fall back to an empty string.
        val privacyUrl = policy?.official_privacy_policy ?: ""
        val termsUrl = policy?.official_terms_and_conditions ?: ""
        val textView = signUpBinding.privacyPolicyText
        val map = mutableMapOf(
            "pf" to "landenex-android",
            "lang" to langParm
        )

        // The movement method is set before the spanned text so that taps on the HighlightSpan
        // ranges reach their lambdas.
        textView.movementMethod = ClickableMovementMethod.getInstance()
        // The text is built in a coroutine on the main dispatcher because it assigns to the view
        // directly.
        lifecycleScope.launch(Dispatchers.Main) {
            val privacyPolicyText = textView.getResourceString(R.string.login_privacy_policy)
            val termsAndConditionsText = textView.getResourceString(R.string.login_terms_and_conditions)
            // The format string embeds both link labels, and each withSpan wraps the matching
            // label in a white clickable HighlightSpan.
            textView.text = getString(
                R.string.signup_agree_to_privacy_license2,
                privacyPolicyText,
                termsAndConditionsText
            ).withSpan(privacyPolicyText, span = {
                HighlightSpan("#FFFFFF", true, {
                    val url = appendMapParameter(map, privacyUrl)
                    LogKit.d(privacyPolicyText + ":" + url)
                    this@SignUpActivity.openUrl(url)
                })
            }).withSpan(termsAndConditionsText, span = {
                HighlightSpan("#FFFFFF", true, {
                    // Index 1 is LOGIN_TAN_DC; it is stored before the URL opens so that onResume
                    // can send the matching OUT event when the user comes back.
                    lastPageEvent = trackedEvents[1]
                    lastPageEvent?.let {
                        TrackerManager.trackPage(
                            it, PageStatus.IN
                        )
                    }

                    val url = appendMapParameter(map, termsUrl)
                    LogKit.d(termsAndConditionsText + ":" + url)
                    this@SignUpActivity.openUrl(url)
                })
            })
        }

        // Filled in the same order as the four inputs; showFocusView shows exactly one of these
        // indicators at a time.
        focusViews.apply {
            add(signUpBinding.viewFocusUsername)
            add(signUpBinding.viewFocusEmail)
            add(signUpBinding.viewFocusPassword)
            add(signUpBinding.viewFocusConfirmPassword)
        }
        // All fields are empty at this point, so this first call gives the button its inactive
        // style.
        updateSignUpButton()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivitySignUpBinding.inflate(layoutInflater)
    }


    override fun setListener() {
        // Back only finishes this screen, while close also restarts LoginActivity with a cleared
        // stack.
        signUpBinding.ivNavBack.setSafeClickListener { finish() }
        signUpBinding.ivNavClose.setSafeClickListener {
            finish()
            startActivityAndClear(LoginActivity::class.java)
        }
        signUpBinding.tvSignUp.setSafeClickListener {
            // The button keeps receiving taps when inactive, so this activated check is what stops
            // registration with invalid input.
            if (!signUpBinding.tvSignUp.isActivated) {
                return@setSafeClickListener
            }
            // Only the email, username and password come from the form; the other four arguments
            // are sent as empty strings. onStart shows the loader before collection begins, and
            // the result arrives as an Either in collectWhenStarted.
            loginRepository.register(
                email = signUpBinding.etEmail.textOf(),
                userName = signUpBinding.etUsername.textOf(),
                password = signUpBinding.etPassword.textOf(),
                timezone = "",
                features = "",
                language = "",
                gender = ""
            ).onStart {
                showLoading()
            }.collectWhenStarted(this) { either ->
                hideLoading()
                // On the right branch the presenter logs in with the username, not the email, plus
                // the same password; on the left branch the error message is shown as a toast.
                either.onRight {
                    (presenter as LoginPresenter).logIn(
                        LoginType.SIGN_UP,
                        signUpBinding.etUsername.textOf(),
                        signUpBinding.etPassword.textOf()
                    )
                }.onLeft {
                    ToastUtils.showToast(it.message)
                }
            }

        }
        // Setting empty text fires the field's watcher, which hides the clear icon again and marks
        // the field invalid.
        signUpBinding.ivUsernameClear.setSafeClickListener { signUpBinding.etUsername.setText("") }
        signUpBinding.ivEmailClear.setSafeClickListener { signUpBinding.etEmail.setText("") }
        signUpBinding.ivPasswordEye.setSafeClickListener {
            togglePasswordVisibility(signUpBinding.etPassword, signUpBinding.ivPasswordEye)
        }

        signUpBinding.ivConfirmPasswordEye.setSafeClickListener {
            togglePasswordVisibility(signUpBinding.etConfirmPassword, signUpBinding.ivConfirmPasswordEye)
        }

        signUpBinding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val username = signUpBinding.etUsername.text?.toString() ?: ""
                signUpBinding.ivUsernameClear.visibility =
                    if (username.isEmpty()) View.INVISIBLE else View.VISIBLE

                // The pattern comes from the app config at each keystroke, and the !! makes a
                // missing config pattern throw here.
                val regex = WearData.getInstance().appSession.appConfigBean.regexRegisterUsername
                // Regex.matches needs the whole username to match, not just part of it, so the
                // same pattern can reject text that contains a matching substring.
                usernameValid = Regex(regex!!).matches(username)
                updateTipView(signUpBinding.tvTipUsername, usernameValid)
                updateSignUpButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        signUpBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = signUpBinding.etEmail.textOf()
                signUpBinding.ivEmailClear.visibility =
                    if (email.isEmpty()) View.INVISIBLE else View.VISIBLE

                val regex = WearData.getInstance().appSession.appConfigBean.regexEmail
                emailValid = Regex(regex!!).matches(email)
                // updateTipView on the next line sets the visibility again, so a valid email ends
                // with its tip INVISIBLE rather than GONE.
                signUpBinding.tvTipEmail.visibility = if (emailValid) View.GONE else View.VISIBLE
                updateTipView(signUpBinding.tvTipEmail, emailValid)
                updateSignUpButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        signUpBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val password = signUpBinding.etPassword.textOf()
                try {
                    // Each pattern allows 8 to 99 characters drawn from ASCII letters, digits and
                    // the listed symbols, and its two lookaheads each require one character class.
                    // Together the three demand any two of letters, digits and symbols: "abcd1234"
                    // passes through the third pattern, "abcdefgh" fails all three, and "ab1!" is
                    // too short.
                    val numberAndSpecialCharRegex = "^(?=.*\\d)(?=.*[~`!@#\$%^&\\*()_\\-\\+=\\{\\[\\}\\]|\\\\\\:;\\\"\'<,>.?\\/])[A-Za-z\\d~`!@#\$%^&\\*()_\\-\\+=\\{\\[\\}\\]|\\\\\\:;\\\"\'<,>.?\\/]{8,99}\$"
                    val letterAndSpecialCharRegex = "^(?=.*[A-Za-z])(?=.*[~`!@#\$%^&\\*()_\\-\\+=\\{\\[\\}\\]|\\\\\\:;\\\"\'<,>.?\\/])[A-Za-z\\d~`!@#\$%^&\\*()_\\-\\+=\\{\\[\\}\\]|\\\\\\:;\\\"\'<,>.?\\/]{8,99}\$"
                    val letterAndNumberCharRegex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d~`!@#\$%^&\\*()_\\-\\+=\\{\\[\\}\\]|\\\\\\:;\\\"\'<,>.?\\/]{8,99}\$"
                    val numberAndSpecialCharPattern = Pattern.compile(numberAndSpecialCharRegex)
                    val letterAndSpecialCharPattern = Pattern.compile(letterAndSpecialCharRegex)
                    val letterAndNumberCharPattern = Pattern.compile(letterAndNumberCharRegex)
                    // The empty check sets the flag without running the matchers.
                    passwordValid = if (password.isEmpty()) {
                        false
                    } else {
                        (numberAndSpecialCharPattern.matcher(password)
                            .matches()) || (letterAndSpecialCharPattern.matcher(
                            password
                        ).matches()) || (letterAndNumberCharPattern.matcher(password)
                            .matches())
                    }
                    // Re-checks the confirmation here so that changing the password after filling
                    // in the confirmation updates the flag, although only the password tip is
                    // redrawn in this watcher.
                    confirmPasswordMatch = signUpBinding.etConfirmPassword.textOf() == password
                    updateTipView(signUpBinding.tvTipPassword, passwordValid)
                    updateSignUpButton()
                } catch (e: Exception) {
                    // If anything above throws before the assignment, passwordValid keeps its
                    // value from the previous keystroke.
                    LogUtils.c(
                        WearData.getInstance().appSession.appConfigBean.regexPassword
                    )
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        signUpBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val confirmPassword = signUpBinding.etConfirmPassword.textOf()
                try {
                    // With password "abcd1234", the confirmation "abcd123" gives false and typing
                    // the final "4" gives true. Two empty fields also give true, but the empty
                    // check in updateSignUpButton still keeps the button inactive.
                    confirmPasswordMatch = confirmPassword == signUpBinding.etPassword.textOf()
                    updateTipView(signUpBinding.tvConfirmTipPassword, confirmPasswordMatch)
                    updateSignUpButton()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Only a field gaining focus changes the indicators: showFocusView returns early on loss,
        // and the newly focused field's listener hides the others.
        signUpBinding.etUsername.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showFocusView(signUpBinding.viewFocusUsername, hasFocus)
        }
        signUpBinding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showFocusView(signUpBinding.viewFocusEmail, hasFocus)
        }
        signUpBinding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showFocusView(signUpBinding.viewFocusPassword, hasFocus)
        }
        signUpBinding.etConfirmPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showFocusView(signUpBinding.viewFocusConfirmPassword, hasFocus)
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun onError(errorMsg: String?) {
    }

    override fun onRulesLoaded(ruleData: MutableList<RuleData>?) {

    }

    override fun onLoginSuccess(userLoginBean: UserLoginBean?) {

    }

    override fun hideLoading2() {
    }

    /**
     * The email is stored under "old_Email", and the Google token, password and serialized login
     * type travel alongside it to VerifyEmailActivity.
     */
    override fun startLogin(loginType: LoginType, email: String?, passWord: String?, gtoken: String?) {
        val bundle = Bundle()
        bundle.putString("old_Email", email)
        bundle.putString("gtoken", gtoken)
        bundle.putString("password", passWord)
        bundle.putSerializable("login_type", loginType)
        AppHelper.startActivityWithExtras(
            this, bundle, VerifyEmailActivity::class.java
        )
    }

    override fun initEvent() {
    }

    companion object

    /**
     * The icon's tag acts as the state: 1 means masked and switches to visible with tag 2, and 2
     * switches back to masked. Any other number changes nothing, and a tag that is not numeric
     * makes toInt throw.
     */
    private fun togglePasswordVisibility(editText: AppCompatEditText, imageView: AppCompatImageView) {
        when (("${imageView.tag}").toInt()) {
            1 -> {
                imageView.tag = 2
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                imageView.setImageResource(R.mipmap.ic_password_eye)

            }
            2 -> {
                imageView.tag = 1
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                imageView.setImageResource(R.mipmap.ic_password_hide)

            }
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        if (editText.isFocusable) {
            editText.setSelection(editText.textOf().length)
        }
    }

    var sceneIndex = 0
    var tabIndex = 0
    var stepIndex = 0
    var pageIndex = 0

    /**
     * Ignores focus loss. On focus gain it shows the given indicator and hides every other one
     * registered in focusViews.
     */
    fun showFocusView(focusView: View, focusEnable: Boolean) {
        if (!focusEnable) {
            return
        }
        focusViews.forEach { view ->
            view.visibility = if (focusView == view) View.VISIBLE else View.GONE
        }
    }

    /**
     * Property initializers run at construction, so this list exists before initView adds to it,
     * even though it is declared further down.
     */
    private val focusViews = mutableListOf<View>()

    /**
     * Example: username and email valid, password "abcd1234", confirmation "abcd123": every field
     * is non-empty, but confirmPasswordMatch is false, so the inactive style is applied.
     */
    private fun updateSignUpButton() {
        val allInputValid = arrayOf(
            signUpBinding.etUsername.textOf(),
            signUpBinding.etEmail.textOf(),
            signUpBinding.etPassword.textOf(),
            signUpBinding.etConfirmPassword.textOf()
        ).none { TextUtils.isEmpty(it) }
        signUpBinding.tvSignUp.setButtonEnabledStyle(allInputValid && usernameValid && emailValid && passwordValid && confirmPasswordMatch)
    }

    /**
     * A valid field turns its tip grey and INVISIBLE, keeping its layout space, while an invalid
     * one shows it in red.
     */
    fun updateTipView(textView: AppCompatTextView, isValid: Boolean) {
        textView.setTextColor(
            ContextCompat.getColor(
                this, if (isValid) R.color.white40 else R.color.color_F03D3D
            )
        )
        textView.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the LOGIN_SIGNUP page that initView opened with trackPageIn.
        TrackerManager.trackPage(PageTrackEvent.LOGIN_SIGNUP, PageStatus.OUT)
    }

    override fun onResume() {
        super.onResume()
        // Fires only after a terms-link tap set lastPageEvent; the event is checked against
        // trackedEvents, sent as OUT once, and then cleared so later resumes send nothing.
        lastPageEvent?.also { cached ->
            trackedEvents.firstOrNull { it == cached }?.also {
                TrackerManager.trackPage(it, PageStatus.OUT)
                lastPageEvent = null
            }
        }
    }
}
