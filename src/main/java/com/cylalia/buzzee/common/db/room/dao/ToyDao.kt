/*
 * Saves ToyProfile rows and reads them back. Lookups go by MAC address, and queryAll returns only
 * rows whose deleteFlag is 1.
 */
package com.cylalia.buzzee.common.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylalia.base.room.base.BaseRoomDao
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Dao
abstract class ToyDao : BaseRoomDao<ToyProfile>() {

    /**
     * REPLACE overwrites a stored toy that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveToy(toy: ToyProfile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveToy(toys: List<ToyProfile>)

    /**
     * Returns null when no toy has this address, and the first row if several do.
     */
    @Query("SELECT * FROM ToyProfile WHERE address =:macAddress")
    abstract fun findByMac(macAddress: String): ToyProfile?

    @Query("SELECT * FROM ToyProfile WHERE deleteFlag = 1")
    abstract fun queryAll(): MutableList<ToyProfile>

}
