/*
 * Holds an immutable, parcelable snapshot of home data; being a data class, a changed state is
 * made with copy, and the no-argument constructor supplies an empty start.
 */
package com.landenex.home.ui.home

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.achievement.AchievementBean
import com.cylalia.buzzee.wear_data.achievement.AnalysisBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeState(
    val achievements: List<AchievementBean>,
    val achievementRecordList: List<AchievementBean>,
    val achievingList: List<AchievementBean>,
    val liveChartsData: LiveChartsData?,
    val livePlatforms: List<String>,
    val tutorialDatas: List<TutorialData>,
    val userInfo: UserInfo,
    val analysisBean: AnalysisBean?,
    val dateTime: Long
) : Parcelable {

    /**
     * Every list starts empty and both nullable fields null, while dateTime records construction
     * time, so two default states made at different moments are not equal.
     */
    constructor() : this(
        achievements = emptyList(),
        achievementRecordList = emptyList(),
        achievingList = emptyList(),
        liveChartsData = null,
        livePlatforms = emptyList(),
        tutorialDatas = emptyList(),
        userInfo = UserInfo(),
        analysisBean = null,
        dateTime = currentTimeMillis()
    )
}
