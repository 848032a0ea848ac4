/*
 * Builds the home screen's achievement lists inside one Orbit intent. Finished records get a
 * formatted description and an "achieved" relative-time label, and are sorted newest first.
 * In-progress items get a description only for the total-earn and total-live-time types. Both
 * lists are written to the state in a single reduce, and any exception skips that update.
 */
package com.landenex.home.ui.home

import com.landenex.home.R
import com.cylalia.buzzee.common.achievement.AchievementType
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.utils.DateUtil
import com.cylalia.buzzee.wear_data.achievement.AchievementBean
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun HomeViewModel.convertAchievementList(
    achievementRecordList: List<AchievementBean>, achievingList: List<AchievementBean>
) = intent {
    try {
        // Date reads each created value as epoch milliseconds. The label is the achieved string, a
        // space, then the relative date.
        var achievements = achievementRecordList.map { bean ->
            bean.copy(
                achieveDesc = formatAchievement(bean),
                achieveTime = getApplication().getString(R.string.common_achieved) + " " + DateUtil.formatRelative(
                    Date(bean.created)
                )
            )
        }.sortedByDescending {
            it.created
        }.run {
            // Logged-out users without records see the default achievements instead
            if (isLoggedIn() || isNotEmpty()) {
                this
            } else {
                // Null entries stand for a missing toy or platform name, so filtering leaves one
                // to three defaults, which are not sorted.
                defaultAchievements().filterNotNull()
            }
        }
        val filter = ArrayList<AchievementBean>()
        for (item in achievingList) {
            // A numeric string such as "5400.7" becomes 5400 and a missing value becomes 0. A
            // non-numeric one throws and ends in the catch.
            val value = item.showValue?.toDouble()?.toInt() ?: 0
            val otherInfo = when (item.type) {
                AchievementType.TOTAL_EARN.type -> {
                    // Earn text takes the value before the platform, while the time text below
                    // takes the platform first and whole hours from value / 3600.
                    getApplication().getString(R.string.achievement_total_earn, value, item.pf)
                }
                AchievementType.TOTAL_LIVE_TIME.type -> {
                    getApplication().getString(
                        R.string.achievement_total_time,
                        item.pf,
                        value / 3600
                    )
                }
                else -> {
                    ""
                }
            }
            filter.add(
                item.copy(
                    achieveDesc = otherInfo
                )
            )
        }
        reduce {
            state.copy(achievements = achievements, achievingList = filter)
        }
    } catch (e: Exception) {
        // After a failure, the previous achievements and achievingList stay in the state.
        e.printStackTrace()
    }
}
