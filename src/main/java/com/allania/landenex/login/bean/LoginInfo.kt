/*
 * Holds a username and head value, both defaulting to empty strings.
 */
package com.allania.landenex.login.bean

import androidx.annotation.Keep

@Keep
data class LoginInfo(
    val username: String = "",
    val userHead: String = "",
)
