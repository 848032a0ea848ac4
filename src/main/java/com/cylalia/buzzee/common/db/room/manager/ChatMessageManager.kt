/*
 * Wraps the chat message DAO of the per-user Room database, which is fetched from
 * DbRoom.getInstance() on every call, to read, save and delete messages. Reads by show id also
 * fill in the derived message fields from stored columns before returning.
 */
package com.cylalia.buzzee.common.db.room.manager

import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.utils.LiveMsgHelper
import com.cylalia.buzzee.wear_data.user.MsgType

object ChatMessageManager {
    fun queryAll(liveShowId: String): List<ChatMessage> {
        return DbRoom.getInstance().chatMessageDao().queryAll()
    }

    fun queryByShowId(liveShowId: String): List<ChatMessage> {
        // Any exception from the query or the mapping is swallowed, and the caller gets an empty
        // list instead.
        return runCatching {
            DbRoom.getInstance().chatMessageDao().queryByShowId(liveShowId)
                .map {
                    // Derived fields are set in place on each entity: a row flagged isModel
                    // becomes OUT, and any other row becomes IN.
                    it.msgType = if (it.isModel) MsgType.OUT else MsgType.IN
                    it.messageType = LiveMsgHelper.parseMessageType(it.type)
                    it.sourceType = LiveMsgHelper.parseSourceType(it.target)
                    it
                }
        }
            .getOrDefault(emptyList())
    }

    fun save(chatMessage: ChatMessage) {
        DbRoom.getInstance().chatMessageDao().insertBean(chatMessage)
    }

    fun save(chatMessage: List<ChatMessage>) {
        DbRoom.getInstance().chatMessageDao().insertBean(chatMessage)
    }

    fun delete(chatMessage: ChatMessage) {
        DbRoom.getInstance().chatMessageDao().deleteBean(chatMessage)
    }

    fun delete(chatMessage: List<ChatMessage>){
        DbRoom.getInstance().chatMessageDao().deleteBean(chatMessage)
    }
}
