/*
 * Holds two lists of AchievementBean items as one Parcelable value, with both lists empty by
 * default.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AchievementEntity(
    var achievementings: List<AchievementBean> = emptyList(), // 成就项列表
    var achievementeds: List<AchievementBean> = emptyList() // 成就项列表
) : Parcelable
