package com.cylalia.buzzee.common.achievement

import com.cylalia.buzzee.common.entity.Achievement

/**
 * Reads the value of each achievement metric from an Achievement, one method per server type.
 */
object AchievementJudgmentManager {
    val instance get() = this
    fun totalLiveDuration(achievement: Achievement) = achievement.totalLiveDuration
    fun singleLiveDuration(achievement: Achievement) = achievement.singleLiveDuration
    fun singleLiveIncome(achievement: Achievement) = achievement.singleLiveIncome
    fun singleIncomeRecord(achievement: Achievement) = achievement.singleLiveIncomeRecord
    fun totalRevenue(achievement: Achievement) = achievement.totalRevenue.toInt()
}
