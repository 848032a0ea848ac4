/*
 * Carries an askId, a numeric code and a message, kept from code shrinking by @Keep.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class CommonSocketResponse(
    var askId: String,
    var code: Int,
    var message: String,
){
    override fun toString(): String {
        return "CommonSocketResponse(askId=$askId, code=$code, message=$message)"
    }
}
