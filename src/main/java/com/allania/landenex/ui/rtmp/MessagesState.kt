/*
 * Defines the message states of the rtmp view as a sealed interface extending RtmpViewState, so a
 * `when` over it can be checked for exhaustiveness. Each data case pairs a WebEvent with its
 * ChatMessage, and the case type alone tells the consumer what kind of message arrived.
 * UserPrivateVideoMsg is the one case without data.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.entity.ChatMessage

sealed interface MessagesState : RtmpViewState {
    /**
     * Declared on the interface so a consumer can read the message without first matching the
     * case.
     */
    val chatMessage: ChatMessage
    data class TipsMsg(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class RoomNotify(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class RoomMsg(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class ScheduleMsg(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState


    data class ChatUserList(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class HistoryUserList(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class UserCount(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    data class PrivateChatMsg(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : MessagesState

    // Carries no event or message; all instances compare equal.
    class UserPrivateVideoMsg : MessagesState {
        override val chatMessage: ChatMessage
            get() = null!!

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UserPrivateVideoMsg
        }

        /**
         * Uses the class's hash so that it agrees with equals, which treats any two instances as
         * equal.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "UserPrivateVideoMsg(webEvent=null, chatMessage=null)"
    }
}
