/*
 * A callable that opens the chat box, then tells its view model to navigate to the private chat
 * tab.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.chatbox.ChatBoxViewState

internal class ClickChatBoxPrivateChatListener(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        activity.showChatBox()
        activity.chatBoxViewModel.updateViewState(ChatBoxViewState.NavPrivateChatTab)
    }

}
