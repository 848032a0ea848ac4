/*
 * Gives the login screens the view names they use when the generated binding classes expose
 * different ones. Each extension property returns one field of the binding and adds no state. Two
 * helpers sit beside them: a getter for the base activity's binding and a toast for network
 * errors.
 */
package com.allania.landenex.login.ui.activity

import android.view.View
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityForgetPasswordBinding
import com.allania.landenex.login.databinding.ActivityLoginBinding
import com.allania.landenex.login.databinding.ActivitySignUpBinding
import com.allania.landenex.login.databinding.ActivityVerifyEmailBinding
import com.allania.landenex.login.databinding.ActivityWelcomeBinding
import com.allania.landenex.login.databinding.BasicLevelBannerBinding
import com.allania.landenex.login.databinding.FragmentBasicLevelBinding
import com.allania.landenex.login.databinding.FragmentEmaliEditBinding
import com.allania.landenex.login.databinding.FragmentRulesConfigBinding
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common_bean.exception.NetException

// The login screens name their views by the layout ids; the binding classes by other names.

fun MVPBaseActivity.getBinding() = binding

/** A failed request's message as a toast. */
fun android.app.Activity.showNetError(error: NetException) = ToastUtils.showToast(error.message)

/**
 * Login screen aliases. Sign-up and forgot-password define some of the same names, and Kotlin
 * picks the right one by receiver type.
 */
val ActivityLoginBinding.etUsername get() = usernameInput
val ActivityLoginBinding.etPassword get() = passwordInput
val ActivityLoginBinding.rememberMeCheckBox get() = cbRememberMe
val ActivityLoginBinding.navCloseIcon get() = ivNavClose
val ActivityLoginBinding.viewFocusUsername get() = usernameFocusView
val ActivityLoginBinding.viewFocusPassword get() = passwordFocusView
/**
 * The underline names return the same focus views as viewFocusUsername and viewFocusPassword, so
 * both names reach one view.
 */
val ActivityLoginBinding.usernameUnderline get() = usernameFocusView
val ActivityLoginBinding.passwordUnderline get() = passwordFocusView
/**
 * These two are not binding fields; findViewById searches the tree under root on every access.
 */
val ActivityLoginBinding.loginRoot: View get() = root.findViewById(R.id.ll_username)
val ActivityLoginBinding.passwordRoot: View get() = root.findViewById(R.id.ll_password)

/**
 * Sign-up aliases, grouped by input: the fields, their clear and eye icons, tip texts and focus
 * views.
 */
val ActivitySignUpBinding.etUsername get() = usernameInput
val ActivitySignUpBinding.etEmail get() = emailInput
val ActivitySignUpBinding.etPassword get() = passwordInput
val ActivitySignUpBinding.etConfirmPassword get() = confirmPasswordInput
val ActivitySignUpBinding.tvSignUp get() = signUpText
val ActivitySignUpBinding.ivNavBack get() = navBackIcon
val ActivitySignUpBinding.ivNavClose get() = navCloseIcon
val ActivitySignUpBinding.ivUsernameClear get() = usernameClearIcon
val ActivitySignUpBinding.ivEmailClear get() = emailClearIcon
val ActivitySignUpBinding.ivPasswordEye get() = passwordEyeIcon
val ActivitySignUpBinding.ivConfirmPasswordEye get() = confirmPasswordEyeIcon
val ActivitySignUpBinding.tvTipUsername get() = usernameTipText
val ActivitySignUpBinding.tvTipEmail get() = emailTipText
val ActivitySignUpBinding.tvTipPassword get() = passwordTipText
val ActivitySignUpBinding.tvConfirmTipPassword get() = confirmPasswordTipText
val ActivitySignUpBinding.viewFocusUsername get() = usernameFocusView
val ActivitySignUpBinding.viewFocusEmail get() = emailFocusView
val ActivitySignUpBinding.viewFocusPassword get() = passwordFocusView
val ActivitySignUpBinding.viewFocusConfirmPassword get() = confirmPasswordFocusView

/**
 * Forgot-password aliases, including the container that holds its fragment.
 */
val ActivityForgetPasswordBinding.etEmail get() = emailInput
val ActivityForgetPasswordBinding.ivEmailClear get() = emailClearIcon
val ActivityForgetPasswordBinding.ivNavBack get() = navBackIcon
val ActivityForgetPasswordBinding.ivNavClose get() = navCloseIcon
val ActivityForgetPasswordBinding.llEmail get() = emailLayout
val ActivityForgetPasswordBinding.flFragmentContainer get() = fragmentContainer
val ActivityForgetPasswordBinding.tvForgotPassword get() = forgotPasswordText
val ActivityForgetPasswordBinding.tvForgotPasswordGuide get() = forgotPasswordGuideText
val ActivityForgetPasswordBinding.tvSubmit get() = submitText

/**
 * From here the mapping runs the other way: the short tv/iv names are the generated fields and the
 * aliases are spelled out.
 */
val ActivityVerifyEmailBinding.emailGuideText get() = tvEmailGuide

val ActivityWelcomeBinding.privacyPolicyText get() = tvPrivacyPolicy
val ActivityWelcomeBinding.topBgImage get() = ivTopBg
val ActivityWelcomeBinding.tutorialText get() = tvTutorial
val ActivityWelcomeBinding.welcomeBackText get() = tvWelcomeBack
/**
 * Rules-editor fragment aliases. errorText is another name for the rules-editing tips text.
 */
val FragmentRulesConfigBinding.ivNavBack get() = navBack
val FragmentRulesConfigBinding.ivNavClose get() = navClose
val FragmentRulesConfigBinding.tvSave get() = saveText
val FragmentRulesConfigBinding.tvTipsClose get() = tipsCloseIcon
val FragmentRulesConfigBinding.llRulesEditingTips get() = rulesEditingTipsLayout
val FragmentRulesConfigBinding.errorText get() = rulesEditingTipsText
val FragmentBasicLevelBinding.flAddNewLevel get() = addNewLevelContainer
/**
 * Shares ivNavBack and ivNavClose with the rules fragment; the receiver type keeps them apart.
 */
val FragmentEmaliEditBinding.ivNavBack get() = navBack
val FragmentEmaliEditBinding.ivNavClose get() = navClose
val FragmentEmaliEditBinding.tvToLogin get() = toLoginText
val FragmentEmaliEditBinding.tvResend get() = resendText
/**
 * Basic-level banner aliases also map long names onto the tv/iv fields.
 */
val BasicLevelBannerBinding.textRotationText get() = tvTextRotation
val BasicLevelBannerBinding.vibrationsIcon get() = ivVibrations
val BasicLevelBannerBinding.rotationIcon get() = ivRotation
val BasicLevelBannerBinding.vibrationText get() = tvVibration
val BasicLevelBannerBinding.rotationText get() = tvRotation
