/*
 * Drives the login screen as an Orbit container host. logIn requests a token, records the
 * credentials in LoginState, and then either sends an unverified account to email verification or
 * posts LoginSuccess. saveLoginCredentials starts two further intents: one copies the user profile
 * into the shared user session, and one fetches rules that decide between the welcome screen and a
 * login success event. It also stores the email, username and remember-password choice in
 * MMKVStore. Screen state changes through reduce calls, results reach the UI as LoginSideEffect
 * values, and the user session and MMKVStore hold what outlives the view model.
 */
package com.allania.landenex.login.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.activity.WelcomeActivity
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.encryptString
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.toRuleMap
import com.cylalia.buzzee.common.ktx.mergePlatformData
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class LoginViewModel : ViewModel(), ContainerHost<LoginState, LoginSideEffect> {

    // The requests, on LoginRepository's flows (the repository reads the token from the session).
    private fun loginFlow(email: String, password: String, loginType: LoginType?) =
        LoginRepository.getInstance().generateTokenFlow(email, password)

    /**
     * The passed bean is not forwarded to the repository; getUserInfo applies the fetched profile
     * to it after the flow emits.
     */
    private fun userInfoFlow(loginInfo: UserLoginBean?) = LoginRepository.getInstance().getUserInfo()

    private fun configFlow() = LoginRepository.getInstance().getConfig()

    fun logIn(loginType: LoginType?, username: String, password: String) = intent {
        val email = username
        // Loading is turned on before the flow is collected and turned off again on each emission,
        // whether it is a success or a failure.
        reduce { state.copy(isLoading = true) }
        val response = loginFlow(
            email, password, loginType
        )
        response.collect { result ->
            reduce {
                // Login type, email and password are kept in state even when the emission is an
                // error, and the verification branch below reads the email from here.
                state.copy(
                    isLoading = false,
                    loginType = loginType,
                    email = email,
                    password = password,
                )
            }
            when (result) {
                is Either.Left -> postSideEffect(LoginSideEffect.ErrorMsg(result.value.message))
                is Either.Right -> {
                    val userLoginBean = result.value
                    // State takes its bean from the user session rather than from the result, so
                    // the gtoken passed to verification comes from the session copy, or is an
                    // empty string if that copy lacks one.
                    reduce { state.copy(userLoginBean = WearData.getInstance().userSession.userLoginBean) }
                    // A null result counts as unverified, so both cases open VerifyEmailActivity
                    // with the credentials instead of posting LoginSuccess.
                    if (userLoginBean == null || !userLoginBean.isVerify) {
                        navigateTo(
                            path = "/login/activity/VerifyEmailActivity", pairs = arrayOf(
                                "old_Email" to state.email,
                                "gtoken" to (state.userLoginBean?.gtoken ?: ""),
                                "password" to password,
                                "login_type" to loginType
                            )
                        )
                    } else {
                        postSideEffect(sideEffect = LoginSideEffect.LoginSuccess(userLoginBean))
                    }
                }
            }
        }
    }

    // 获取用户详情信息
    private fun getUserInfo(loginInfo: UserLoginBean?) = intent {
        reduce { state.copy(isLoading = true) }
        val userInfoFlow = userInfoFlow(loginInfo)
        userInfoFlow.collect { userInfoBeanResult ->
            reduce { state.copy(isLoading = false) }
            when (userInfoBeanResult) {
                is Either.Left -> {
                    postSideEffect(LoginSideEffect.ErrorMsg(userInfoBeanResult.value.message))
                }

                is Either.Right -> {
                    val userInfoBean = userInfoBeanResult.value
                    // When a bean is given, it receives the profile id and details and replaces
                    // the session's bean; the session block below then writes the same values onto
                    // whatever bean the session holds.
                    if (loginInfo != null) {
                        userInfoBean?.run {
                            loginInfo.accountId = id
                            loginInfo.userInfoBean = this
                        }
                        WearData.getInstance().userSession.userLoginBean = loginInfo
                    }
                    WearData.getInstance().userSession?.run {
                        val userInfoLoginBean = this.userLoginBean
                        userInfoLoginBean?.userInfoBean = userInfoBean
                        userInfoLoginBean?.accountId = userInfoBean?.id
                        this.userLoginBean = userInfoLoginBean
                    }
                    // The tracking event is sent for each successful profile emission, with an
                    // empty account id if the profile is null.
                    TrackerManager.trackEvent(
                        TrackEvent.LOGIN_SUCCESS,
                        accountId = userInfoBean?.id ?: "",
                        camSite = "account"
                    )
                    WearData.getInstance().userSession.userInfoBean = userInfoBean
                }
            }
        }
    }

    // 获取规则
    private fun getConfig() = intent {
        val configFlow = configFlow()
        configFlow.collect { configResult ->
            when (configResult) {
                is Either.Left -> {
                    // Even when the rules request fails, login still completes: the success event
                    // is posted, the first-login flag is cleared, and the error message is shown.
                    val userLoginBean = state.userLoginBean
                    WearUtil.postEvent<LoginSuccessEvent>(
                        LoginSuccessEvent(
                            LoginType.NORMAL,
                            userLoginBean
                        )
                    )
                    MMKVStore.clearFirstLogin()
                    postSideEffect(LoginSideEffect.ErrorMsg(configResult.value.message))
                }

                is Either.Right -> {
                    val ruleList = configResult.value
                    val mapRules = ruleList.toRuleMap()
                    val mapAvailableRules = mutableMapOf<String, RuleData>()
                    // Only rules with a non-empty site count as available. For example, if two
                    // rules come back and one has an empty site, one remains, so the map is not
                    // empty and the welcome screen is skipped.
                    mapRules.forEach { mapRule ->
                        if (mapRule.value.site.isNotEmpty()) {
                            mapAvailableRules[mapRule.key] = mapRule.value
                        }
                    }
                    val userLoginBean = state.userLoginBean
                    // The welcome screen appears only on a first login with no available rules,
                    // and clearing the flag means it is shown once; every other case posts the
                    // success event and RulesConfigFinish.
                    if (mapAvailableRules.isEmpty() && MMKVStore.isFirstLogin()) {
                        MMKVStore.clearFirstLogin()
                        WelcomeActivity.start(LoginType.NORMAL, userLoginBean)
                    } else {
                        WearUtil.postEvent<LoginSuccessEvent>(
                            LoginSuccessEvent(
                                LoginType.NORMAL,
                                userLoginBean
                            )
                        )
                        postSideEffect(sideEffect = LoginSideEffect.RulesConfigFinish)
                    }
                    if (mapAvailableRules.isNotEmpty()) {
                        // With available rules, each callback from mergePlatformData posts
                        // RulesConfigFinish again through viewModelScope, and calls listToJson on
                        // the rules only when the callback reports a change.
                        ruleList.mergePlatformData { rules, _, changed ->
                            viewModelScope.launch {
                                postSideEffect(sideEffect = LoginSideEffect.RulesConfigFinish)
                            }
                            if (changed) {
                                listToJson(rules)
                            }
                        }
                    }
                }
            }
        }
    }

    fun saveLoginCredentials(userLoginBean: UserLoginBean?, accountUsername: String, remember: Boolean, password: String) {
        // Each call starts its own intent, so the profile and the rules may finish in either
        // order; getConfig reads the userLoginBean that logIn placed in state.
        getUserInfo(userLoginBean)
        getConfig()
        MMKVStore.saveEmail(userLoginBean?.userEmail ?: "")
        MMKVStore.accountUsername = accountUsername
        MMKVStore.rememberPassword = remember
        // The password is saved encrypted only when remember is true; otherwise an empty string
        // replaces any previously saved one.
        if(remember) {
            MMKVStore.savePassword(password.encryptString())
        } else {
            MMKVStore.savePassword("")
        }
    }
    override val container: Container<LoginState, LoginSideEffect>
        get() = TODO("Not yet implemented")
}
