/*
 * Defines the closed set of chat box states and events: objects signal navigation, closing or
 * ending live, while data classes carry a user list, an unread count or an outgoing message with
 * its uuid.
 */
package com.allania.landenex.ui.chatbox

sealed interface ChatBoxViewState {
    data class UserInfos(
        val users: List<Any>?
    ) : ChatBoxViewState
    object NavChatPage : ChatBoxViewState

    /**
     * The count defaults to zero when none is given.
     */
    data class PrivateMsgUnreadCount(
        val unreadCount:Int = 0
    ) : ChatBoxViewState

    object BackToPrivateChat : ChatBoxViewState
    object CloseChatBox : ChatBoxViewState

    object EndLive : ChatBoxViewState
    object NavChatroomTab : ChatBoxViewState
    object NavPrivateChatTab : ChatBoxViewState
    object NavViewersTab : ChatBoxViewState

    data class SendMsgToChatroom(
        val message: String,
        val uuid: String,
    ) : ChatBoxViewState

    data class SendMsgToPrivate(
        val userId: String,
        val message: String,
        val sendTo: String,
        val uuid: String,
    ) : ChatBoxViewState
}
