package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep

/**
 * One row of a toy's strength table: the strength (in percent) at a vibration level, for normal
 * and special commands.
 */
@Keep
data class ToyStrengthBean(
    var level: Int = 0,
    var value: Int = 100,
    var specialLevel: Int = 0,
    var specialValue: Int = 100,
)
