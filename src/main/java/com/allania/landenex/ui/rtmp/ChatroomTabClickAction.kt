/*
 * Runs as a no-argument callback that opens the fragment's chat box for the given living layout
 * and then switches it to the chatroom tab.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.databinding.LivingLayoutBinding
import com.allania.landenex.ui.chatbox.ChatBoxViewState

/**
 * Opens the chat box on the chatroom tab.
 */
internal class ChatroomTabClickAction(
    private val fragment: RtmpMainFragment,
    private val binding: LivingLayoutBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.showChatBox(binding)
        fragment.chatBoxViewModel.setViewState(ChatBoxViewState.NavChatroomTab)
    }
}
