/*
 * A callable that opens the chat box first, then switches its view model to the chatroom tab.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.chatbox.ChatBoxViewState

internal class ClickChatBoxChatroomListener(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        activity.showChatBox()
        activity.chatBoxViewModel.updateViewState(ChatBoxViewState.NavChatroomTab)
    }

}
