/*
 * Holds one rules panel's settings as a mutable data class; most values are strings, with maxTime
 * and minTime defaulting to "0" and the other strings to empty.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Keep
data class RulesPanel(
    var time: String? = "",
    var tokens: String = "",
    var type: String = "",
    var tokensBegin: String? = "",
    var tokensEnd: String? = "",
    var v: Int = 0,
    var connectedToys: MutableList<ToyProfile> = mutableListOf(),
    var patternIcon: Int? = 0,
    var levelBegin: String? = "",
    var levelEnd: String? = "",
    var maxTime: String? = "0",
    var minTime: String? = "0",
)
