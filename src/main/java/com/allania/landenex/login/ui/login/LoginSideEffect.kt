/*
 * One-off login outcomes: an error message, a successful login with possibly null user data, or
 * finished rules configuration.
 */
package com.allania.landenex.login.ui.login

import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

sealed class LoginSideEffect {
    data class ErrorMsg(val errorMsg: String?) : LoginSideEffect()

    data class LoginSuccess(val loginInfo: UserLoginBean?) : LoginSideEffect()

    data object RulesConfigFinish : LoginSideEffect()
}
