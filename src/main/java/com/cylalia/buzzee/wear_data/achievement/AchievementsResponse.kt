/*
 * Wraps an optional AchievementEntity, null by default, together with code, message and result
 * fields.
 */
package com.cylalia.buzzee.wear_data.achievement

import com.google.errorprone.annotations.Keep

@Keep
data class AchievementsResponse(
    val code: Int = 0,
    val data: AchievementEntity? = null,
    val message: String = "",
    val result: Boolean = true
)
