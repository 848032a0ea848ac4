/*
 * Tie-breaker for LowBatteryConnectedComparator: only when that comparator returns 0, a selected
 * toy with connectType 2 and batteryLevel above 15 sorts after one that is not, because
 * compareValues puts false before true.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlin.comparisons.compareValues

/**
 * battery above threshold
 */
class LowBatteryAboveThresholdComparator(
    private val comparator: LowBatteryConnectedComparator
) : Comparator<ToyProfile> {
    override fun compare(a: ToyProfile, b: ToyProfile): Int {
        val comparisonResult = comparator.compare(a, b)
        return if (comparisonResult == 0) {
            // The threshold is exclusive: batteryLevel 16 counts as high, while 15 falls to the
            // wrapped low-battery rule.
            val isHighBatteryA = a.isSelected && a.connectType == 2 && a.batteryLevel > 15
            val isHighBatteryB = b.isSelected && b.connectType == 2 && b.batteryLevel > 15
            compareValues(isHighBatteryA, isHighBatteryB)
        } else {
            comparisonResult
        }
    }
}
