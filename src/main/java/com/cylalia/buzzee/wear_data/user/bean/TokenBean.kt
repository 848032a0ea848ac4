/*
 * Holds access and refresh tokens with expires_in, a scope list and token_type; unset fields
 * default to empty or 0.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class TokenBean(
    var access_token: String = "",
    var expires_in: Int = 0,
    var refresh_token: String = "",
    var scope: List<String> = ArrayList(),
    var token_type: String = ""
)
