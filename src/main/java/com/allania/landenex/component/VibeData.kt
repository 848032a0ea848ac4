/*
 * Mutable state for the vibe view, where every property has a default; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.allania.landenex.component

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Keep
data class VibeData(
    var toys: List<ToyProfile> = toyProfiles,
    var tipperName: String = "",
    var vibeModel: String = "",
    var v: Int = 0,
    var time: String = "",
    var isFinishAllTask: Boolean = true
)
