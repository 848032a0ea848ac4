/*
 * Room access to PlatformInfo rows. Lookups use the id column, optionally narrowed by account and
 * userEmail. insert replaces on conflict, while update2 updates the stored row whose primary key
 * matches.
 */
package com.cylalia.buzzee.common.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cylalia.base.room.base.BaseRoomDao
import com.cylalia.buzzee.common.entity.PlatformInfo

@Dao
abstract class PlatformInfoDao : BaseRoomDao<PlatformInfo>() {
    /**
     * The platformName argument is compared against the id column, not a separate name column.
     */
    @Query("SELECT * from PlatformInfo WHERE id=:platformName AND account=:account LIMIT 1")
    abstract fun query(platformName: String, account: String): PlatformInfo?

    @Query("SELECT * from PlatformInfo WHERE id =:platformName AND userEmail =:userEmail AND account = :account LIMIT 1")
    abstract fun query(platformName: String, userEmail: String, account: String): PlatformInfo?

    @Query("SELECT * from PlatformInfo")
    abstract fun queryAllPlatforms(): MutableList<PlatformInfo>

    /**
     * Only rows with platformStatus = 1 are returned, so rows for the same email with any other
     * status are left out.
     */
    @Query("SELECT * from PlatformInfo WHERE platformStatus = 1 AND (userEmail =:userEmail)")
    abstract fun queryAllPlatforms(userEmail: String): MutableList<PlatformInfo>

    /**
     * With no account filter, several matching rows are possible, and only the first one is
     * returned.
     */
    @Query("SELECT * from PlatformInfo WHERE id = :platformName")
    abstract fun queryById(platformName: String): PlatformInfo?

    @Update(entity = PlatformInfo::class)
    abstract fun update2(platformInfo: PlatformInfo)

    /**
     * REPLACE deletes any row with the same primary key before inserting, so a repeated save
     * overwrites rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(platformInfo: PlatformInfo)
}
