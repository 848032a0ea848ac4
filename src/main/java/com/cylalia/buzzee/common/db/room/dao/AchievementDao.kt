/*
 * Room read queries for Achievement rows: one row by id, every row, or the rows for one site. All
 * other operations come from BaseRoomDao.
 */
package com.cylalia.buzzee.common.db.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.cylalia.base.room.base.BaseRoomDao
import com.cylalia.buzzee.common.entity.Achievement

@Dao
abstract class AchievementDao : BaseRoomDao<Achievement>() {
    /**
     * LIMIT 1 returns at most one row, and null when no id matches.
     */
    @Query("SELECT * from Achievement WHERE id = :id LIMIT 1")
    abstract fun queryById(id: String): Achievement?

    @Query("SELECT * from Achievement")
    abstract fun queryAll(): MutableList<Achievement>

    @Query("SELECT * from Achievement WHERE site= :site")
    abstract fun queryAll(site: String): MutableList<Achievement>
}
