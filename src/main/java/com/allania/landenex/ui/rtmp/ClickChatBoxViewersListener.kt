/*
 * A callable that opens the chat box on the viewers tab. On Twitch it returns before either step,
 * so neither the box nor the selected tab changes.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.allania.landenex.utils.PlatformHelper

internal class ClickChatBoxViewersListener(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        if (PlatformHelper.isTwitch(activity.platformInfo?.platformName)) {
            return
        }
        activity.showChatBox()
        activity.chatBoxViewModel.updateViewState(ChatBoxViewState.NavViewersTab)
    }

}
