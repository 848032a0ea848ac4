/*
 * Holds one command's settings as strings with defaults, plus validity flags, and can be passed
 * through Java serialization.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommandData(
    var time: String? = "",
    var tokens:String = "",
    var type: String = "",
    var tokensBegin: String? = "",
    var tokensEnd: String? = "",
    var level: String? = "0",
    var maxTime: String? = "0",
    var minTime: String? = "0",
    var levelBegin: String? = "",
    var levelEnd: String? = "",
    var v: String? = ""
): Serializable {

    @Transient
    var isTimeValid = true
    @Transient
    var isTokensValid = true

    @Transient
    var isLevelEndValid = true
    @Transient
    var isLevelBeginValid = true

    @Transient
    var isMaxTimeValid = true
    @Transient
    var isMinTimeValid = true
}
