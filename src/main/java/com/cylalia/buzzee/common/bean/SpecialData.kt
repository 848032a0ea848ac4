/*
 * Groups one SpecialDataBean per named effect into a single Serializable value, so the whole set
 * can be stored or passed as one object.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The first six entries default to fresh enabled beans and can never be null, while clear,
 * giveControl, pause and twowaves start as null and need null checks.
 */
@Keep
data class SpecialData(
    var earthquake: SpecialDataBean = SpecialDataBean(),
    var fireworks: SpecialDataBean = SpecialDataBean(),
    var random: SpecialDataBean = SpecialDataBean(),
    var randomTime: SpecialDataBean = SpecialDataBean(),
    var wave: SpecialDataBean = SpecialDataBean(),
    var pulse: SpecialDataBean = SpecialDataBean(),
    var clear: SpecialDataBean? = null,
    var giveControl: SpecialDataBean? = null,
    var pause: SpecialDataBean? = null,
    var twowaves: SpecialDataBean? = null,
) : Serializable
