/*
 * Holds the achievement lists and the time recording began as one immutable value that can travel
 * in a Parcel. A state built with defaults stamps dateTime with the clock at construction, and
 * create returns a copy with all five fields replaced.
 */
package com.cylalia.buzzee.common.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.achievement.AchievementBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so any property added must be of a type it can
 * parcel.
 */
@Parcelize
@Keep
data class AchievementState(
    val largeSaveAchievements: List<AchievementBean> = listOf(),
    val achievementRecords: List<AchievementBean> = listOf(),
    val achievementRecordList: List<AchievementBean> = listOf(),
    /**
     * 进行中的成就
     */
    val achievingList: List<AchievementBean> = listOf(),
    /**
     * 开始记录时间
     */
    val dateTime: Long = currentTimeMillis(),
) : Parcelable {
    /** The state under the names the view model gives its lists. */
    fun create(saveAchievements: List<AchievementBean>, achievements: List<AchievementBean>, achievementing: List<AchievementBean>, saveAchievementRecords: List<AchievementBean>, lastTime: Long) =
        copy(largeSaveAchievements = saveAchievements, achievementRecords = achievements, achievingList = achievementing, achievementRecordList = saveAchievementRecords, dateTime = lastTime)
}
