/*
 * Holds client_id, login and user_id with a scopes list and expires_in; every field defaults to
 * empty or 0.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class ValidateBean(
    var client_id: String = "",
    var expires_in: Int = 0,
    var login: String = "",
    var scopes: List<String> = ArrayList(),
    var user_id: String = ""
)
