/*
 * Defines four strength levels, each pairing a display string with a strength range; the ranges
 * cover 1 to 20 without gaps or overlap.
 */
package com.cylalia.buzzee.toy.ui.strength

import androidx.annotation.StringRes
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.toy.R

@Keep
enum class ToyStrengthType(@StringRes val label: Int, val range: IntRange) {
    LOW(R.string.common_low, 1..5),
    MEDIUM(R.string.common_medium, 6..10),
    HIGH(R.string.common_high, 11..15),
    ULTRA_HIGH(R.string.common_ultra_high, 16..20),
}
