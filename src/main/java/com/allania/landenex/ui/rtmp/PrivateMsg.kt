/*
 * Groups the private-chat cases in a sealed subclass of MessagesState, so they travel with the
 * other message states but can also be matched together as PrivateMsg. Each case pairs a WebEvent
 * with its ChatMessage.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.entity.ChatMessage

sealed class PrivateMsg : MessagesState {
    data class InitiatePrivate(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : PrivateMsg()


    data class UserEndPrivate(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : PrivateMsg()

    data class CancelPrivate(
        val webEvent: WebEvent, override val chatMessage: ChatMessage
    ) : PrivateMsg()

}
