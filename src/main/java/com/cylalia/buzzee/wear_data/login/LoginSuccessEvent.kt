/*
 * Event object that carries the login type and the possibly null login details after a successful
 * login.
 */
package com.cylalia.buzzee.wear_data.login

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

@Keep
class LoginSuccessEvent(
    val loginType: LoginType,
    val loginInfo: UserLoginBean?,
)
