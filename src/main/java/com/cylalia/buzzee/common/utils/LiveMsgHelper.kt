/*
 * Builds ChatMessage objects and maps raw strings onto the SourceType and LiveMessageType enums.
 * createSentMessage produces a complete outgoing message with a timestamp, an id and recipients.
 * createMessage fills only the type, text and a fixed user. Both parse methods fall back to an
 * UNKNOWN constant for unmatched input.
 */
package com.cylalia.buzzee.common.utils

import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.generateId
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.MsgType
import com.cylalia.buzzee.wear_data.user.SourceType

import java.util.Locale

/**
 * 解析消息并进行对应的处理
 */
object LiveMsgHelper{
    /**
     * Always marks the message as OUT and model-side, and stamps createdAt with the current
     * milliseconds as text. targetTo fills both type and target, and uuid becomes tid.
     */
    @JvmStatic
    fun createSentMessage(message: String, username: String, sendTo: String, site: String, messageType: LiveMessageType,
                          sourceType: SourceType, targetTo: String, uuid: String): ChatMessage {
        val chatMessage = ChatMessage()
        chatMessage.msgType = MsgType.OUT
        chatMessage.messageType = messageType
        chatMessage.sourceType = sourceType
        chatMessage.site = site
        chatMessage.isModel = true
        chatMessage.msg = message
        chatMessage.user = username
        chatMessage.createdAt = currentTimeMillis().toString()
        chatMessage.id = generateId()
        chatMessage.to_username = sendTo
        chatMessage.type = targetTo
        chatMessage.target = targetTo
        chatMessage.tid = uuid
        return chatMessage
    }

    /**
     * isModel is true only for OUT messages. site is empty, user is always "DemoUser", and no id
     * or timestamp is assigned.
     */
    @JvmStatic
    fun createMessage(msg: String, msgType: MsgType, messageType: LiveMessageType,
                      sourceType: SourceType): ChatMessage {
        val chatMessage = ChatMessage()
        chatMessage.msgType = msgType
        chatMessage.messageType = messageType
        chatMessage.sourceType = sourceType
        chatMessage.site = ""
        chatMessage.isModel =  msgType == MsgType.OUT
        chatMessage.msg = msg
        chatMessage.user = "DemoUser"
        return chatMessage
    }

    /**
     * Matching is exact and case-sensitive, and any other value gives UNKNOWN.
     */
    fun parseSourceType(target : String): SourceType {
        return when (target) {
            "chat_room" -> SourceType.CHAT_ROOM
            "private_room" -> SourceType.PRIVATE_ROOM
            else -> SourceType.UNKNOWN
        }
    }



    /**
     * Input is lowercased with Locale.ROOT first, so "userPrivateVideo" matches "userprivatevideo"
     * whatever the device locale. Both "tip" and "tips" map to TIPS.
     */
    fun parseMessageType(type: String): LiveMessageType {
        return when (type.lowercase(Locale.ROOT)) {
            "room_msg" -> LiveMessageType.ROOM_MSG
            "tip", "tips" -> LiveMessageType.TIPS
            "user_count"-> LiveMessageType.USER_COUNT
            "userprivatevideo"->LiveMessageType.USER_PRIVATE_VIDEO
            "historyuserlist"->LiveMessageType.HISTORY_USER_LIST
            "privatechatuserlist"->LiveMessageType.PRIVATE_CHAT_USER_LIST
            "room_notify"->LiveMessageType.ROOM_NOTIFY
            "private"->LiveMessageType.PRIVATE
            "privatechatdata"->LiveMessageType.PRIVATE_CHAT_DATA
            "schedule"-> LiveMessageType.SCHEDULE
            "tipnotes"-> LiveMessageType.TIP_NOTES
            else -> LiveMessageType.UNKNOWN
        }
    }

}
