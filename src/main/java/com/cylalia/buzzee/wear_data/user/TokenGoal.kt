/*
 * Wraps a read-only list of Goal entries, each holding current and target counts, a Double, a
 * nullable title and a progress string that defaults to "0%".
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class TokenGoal(
    val goalList:List<Goal>
) {
    /**
     * Nothing here keeps progress in step with currentNum and targetNum; each value is stored as
     * given.
     */
    @Keep
    data class Goal(
        val currentNum: Int = 0,
        val targetNum: Int = 0,
        val progress: String = "0%",
        val title: String? = "",
        val floatNum: Double = 0.0
    )
}
