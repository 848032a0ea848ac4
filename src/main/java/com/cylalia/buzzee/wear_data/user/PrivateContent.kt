/*
 * Mutable record of strings, a revokePrivate flag and two Ints; only urls may be null, and ctc
 * starts at -1 while lastTime starts at 0.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class PrivateContent(
    var urls: String? = "",
    var username : String = "",
    var userbalance : String = "",
    var userAmountRewardToal:String = "",
    var dec: String = "",
    var type: String = "",
    var revokePrivate: Boolean = false,
    var lastTime:Int = 0,
    var ctc:Int = -1
)
