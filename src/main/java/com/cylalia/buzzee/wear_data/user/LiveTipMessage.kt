/*
 * Holds an integer amount, two user names, text, an id and a creation string, each defaulting to
 * zero or empty.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class LiveTipMessage(
    var amount: Int= 0,
    var fromUserName: String= "",
    var msg: String= "",
    var toUserName: String= "",
    var id: Int = 0,
    var createdAt: String = ""
)
