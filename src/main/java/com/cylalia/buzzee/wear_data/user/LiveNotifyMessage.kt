/*
 * Carries one message's text plus several string and Boolean fields as mutable properties; every
 * field has a default, so it can be built with no arguments, and only weight starts non-empty, as
 * "bold".
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class LiveNotifyMessage(
    var background:String= "",
    var foreground: String= "",
    var from_username: String= "",
    var isModel: Boolean = false,
    var msg: String= "",
    var user: String= "",
    var send_to: String= "",
    var tid : String= "",
    var to_username: String = "",
    var type: String= "",
    var weight:String = "bold",
    var isEmoticon:Boolean = false
)
