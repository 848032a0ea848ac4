/*
 * Reads ChatMessage rows, either all of them or those of one live show. updateData replaces the
 * whole table with a new list.
 */
package com.cylalia.buzzee.common.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cylalia.base.room.base.BaseRoomDao
import com.cylalia.buzzee.common.entity.ChatMessage

@Dao
abstract class ChatMessageDao : BaseRoomDao<ChatMessage>() {
    @Query("SELECT * from ChatMessage")
    abstract fun queryAll(): MutableList<ChatMessage>

    @Query("SELECT * from ChatMessage WHERE liveShowId = :liveShowId")
    abstract fun queryByShowId(liveShowId: String): MutableList<ChatMessage>

    @Transaction
    open fun updateData(chatMessages: MutableList<ChatMessage>){
        deleteAllMessages()
        insertAll(chatMessages)
    }

    @Query("DELETE FROM ChatMessage")
    abstract fun deleteAllMessages()

    /**
     * With the default ABORT conflict strategy, inserting an id that already exists throws.
     */
    @Insert
    abstract fun insertAll(chatMessages: MutableList<ChatMessage>)
}
