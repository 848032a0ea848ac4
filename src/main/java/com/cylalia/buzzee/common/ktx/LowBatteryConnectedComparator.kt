/*
 * Sorts selected toys with connectType 2 and batteryLevel at or below 15 ahead of every other toy.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlin.comparisons.compareValues

/**
 * low battery connected
 */
class LowBatteryConnectedComparator : Comparator<ToyProfile> {
    override fun compare(a: ToyProfile, b: ToyProfile): Int {
        val isLowBatteryConnectedA = a.isSelected && a.connectType == 2 && a.batteryLevel <= 15
        val isLowBatteryConnectedB = b.isSelected && b.connectType == 2 && b.batteryLevel <= 15

        // The arguments are swapped: a low A against a non-low B gives compareValues(false, true)
        // = -1, so A comes first.
        return compareValues(isLowBatteryConnectedB, isLowBatteryConnectedA)
    }
}
