/*
 * Passes achievement lookups, saves and deletes straight through to the achievement DAO of the
 * per-user Room database, with no caching or state of its own. Single-item and list overloads go
 * to the matching DAO overloads.
 */
package com.cylalia.buzzee.common.db.room.manager

import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.entity.Achievement

object DbAchievementManager {
    fun query(id:String): Achievement? {
        return DbRoom.getInstance().achievementDao().queryById(id)
    }

    fun queryAll(): List<Achievement> {
        return DbRoom.getInstance().achievementDao().queryAll()
    }

    /**
     * Filtering by site is done by the DAO's one-argument queryAll overload.
     */
    fun queryAllBySite(site: String): List<Achievement> {
        return DbRoom.getInstance().achievementDao().queryAll(site)
    }

    fun save(achievement: Achievement) {
        DbRoom.getInstance().achievementDao().insertBean(achievement)
    }

    fun save(achievement: List<Achievement>) {
        DbRoom.getInstance().achievementDao().insertBean(achievement)
    }

    fun delete(achievement: Achievement) {
        DbRoom.getInstance().achievementDao().deleteBean(achievement)
    }

    fun delete(achievement: List<Achievement>) {
        DbRoom.getInstance().achievementDao().deleteBean(achievement)
    }
}
