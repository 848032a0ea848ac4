/*
 * Immutable login screen state; defaults describe an idle screen with empty credentials, no login
 * type and no login result.
 */
package com.allania.landenex.login.ui.login

import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

data class LoginState(
    val isLoading: Boolean = false, val loginType: LoginType? = null, val email: String = "", val password: String = "", val userLoginBean: UserLoginBean? = null
)
