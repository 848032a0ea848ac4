/*
 * Builds an achievement key by joining site and account name with an underscore.
 */
@file:JvmName("DbAchievementManagerKt")

package com.cylalia.buzzee.common.db.room.manager

fun achievementId(site: String, accountName: String): String {
    return "${site}_${accountName}"
}
