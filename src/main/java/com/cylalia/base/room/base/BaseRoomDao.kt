/*
 * Base Room DAO that gives each entity type insert-or-replace, delete and update methods. It also
 * gives a table name that is computed once through GenericsUtils from the subclass's superclass,
 * unless one is set explicitly.
 */
package com.cylalia.base.room.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.component.dxutilcode.lib.utils.GenericsUtils

/**
 * 功能描述：基类Dao
 */
abstract class BaseRoomDao<T> {

    @Volatile
    private var tableName: String? = null

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock. The lock is on
     * the class, so all DAO instances share it.
     */
    fun getTableName(): String? {
        if (tableName == null) {
            synchronized(BaseRoomDao::class.java) {
                if (tableName == null) {
                    tableName = GenericsUtils.getGenericClass(javaClass.superclass).simpleName
                }
            }
        }
        return tableName
    }

    /**
     * Overrides the computed name; setting null makes the next getTableName call compute it again.
     */
    fun setTableName(tableName: String?) {
        this.tableName = tableName
    }

    //插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBean(vararg t: T?)

    //插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBean(t: Collection<T>?)

    //删除
    @Delete
    abstract fun deleteBean(vararg t: T?)

    //删除
    @Delete
    abstract fun deleteBean(ts: Collection<T?>?)

    //更新
    @Update
    abstract fun updateBean(t: T)

}
