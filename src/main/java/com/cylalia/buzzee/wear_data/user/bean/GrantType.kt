/*
 * Maps three OAuth grant kinds to their grant_type strings, kept in a mutable property.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
enum class GrantType(var type: String) {
    REFRESH_TOKEN("refresh_token"),
    CLIENT_CREDENTIALS("client_credentials"),
    AUTHORIZATION_CODE("authorization_code")
}
