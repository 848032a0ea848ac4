/*
 * Outer link of a chain forced by the constructor types; the full order is low-battery connected,
 * then unselected, then other selected, then high-battery connected.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlin.comparisons.compareValues

/**
 * unselected at first
 */
class SelectedFirstComparator(
    private val comparator: LowBatteryAboveThresholdComparator
) : Comparator<ToyProfile> {
    override fun compare(a: ToyProfile, b: ToyProfile): Int {
        val comparisonResult = comparator.compare(a, b)
        return if (comparisonResult == 0) {
            // With a selected and b not, this is compareValues(true, false) = 1, so a sorts after
            // b.
            compareValues(!b.isSelected, !a.isSelected)
        } else {
            comparisonResult
        }
    }
}
