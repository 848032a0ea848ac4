package com.allania.landenex.ui.rtmp

import com.allania.landenex.databinding.LivingLayoutBinding
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.allania.landenex.utils.PlatformHelper

/**
 * Opens the chat box on the viewers tab unless the current platform excludes it.
 */
internal class ViewersTabClickAction(
    private val fragment: RtmpMainFragment,
    private val binding: LivingLayoutBinding,
) : () -> Unit {
    /**
     * On Twitch nothing happens: the chat box stays closed and the view state is left unchanged.
     */
    override fun invoke() {
        if (PlatformHelper.isTwitch(fragment.platformInfo?.platformName)) return
        fragment.showChatBox(binding)
        fragment.chatBoxViewModel.setViewState(ChatBoxViewState.NavViewersTab)
    }
}
