/*
 * Pairs an on/off switch with its CommandData, enabled by default.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpecialDataBean(
    var enable: Boolean = true,
    var obj: CommandData = CommandData()
) : Serializable
