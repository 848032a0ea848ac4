/*
 * Holds the details behind one vibration task: tipper, level or special data, whether the special
 * one was hit, and its duration. Every field is a var with a default, so an instance can be built
 * empty and filled in later.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.SpecialDataBean

@Keep
data class ToyVibeInfo(
    var tipperName: String = "",
    var basicLevelData: BasicLevelData? = null,
    var specialDataBean: SpecialDataBean? = null,
    var isHitSpecial: Boolean = false,
    //任务持续时间
    var duration: Long = 0L
)
