/*
 * Loads the current show's chat-room messages from the database on the IO dispatcher. It appends
 * them to the fragment's list with name colors and scrolls to the newest one. It then sets the
 * coin total and the room token text from the summed amounts.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.livestream.StreamParameters
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.user.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadChatMessages(fragment: RtmpMainFragment) {
    val messages: MutableList<ChatMessage> =
        async(Dispatchers.IO) {
            ChatMessageManager.queryByShowId(LiveTrackerManager.showId)
        }.await().filter { it.target.contains(SourceType.CHAT_ROOM.source) }
        .map {
            // Model messages get item type 2; all others get 1.
            it.apply { itemType = if (it.isModel) 2 else 1 }
        }.toMutableList()
    LogKit.d("\u3010Live log\u3011ChatMessage for db size: ${messages.size}")
    if (messages.isNotEmpty()) {
        fragment.msgList.addAll(messages)
        // Colors are recomputed for every entry in msgList, including entries present before this
        // load. Because apply changes each item in place, the clear and re-add keep the same
        // objects.
        val coloredMessages =
            fragment.msgList.map {
                it.apply {
                    usernameColor =
                        PlatformBridgeViewModel.resolveNameColor(fragment.platformBridgeViewModel, user)
                }
            }
        fragment.msgList.clear()
        fragment.msgList.addAll(coloredMessages)
        fragment.msgAdapter.setList(fragment.msgList)
        fragment.binding.livingView.rvChatroom.smoothScrollToPosition(
            fragment.msgList.size.minus(
                1
            )
        )
    }
    // Coins is zeroed before adding, so it ends equal to this load's sum. With no messages, both
    // coins and the room token text become 0.
    StreamParameters.coins = 0
    val earnedCoin = messages.filterIsInstance<ChatMessage>().sumOf { it.amount }
    StreamParameters.coins += earnedCoin
    LogKit.d("\u3010Live log\u3011 StreamParameters.coins = $earnedCoin")
    fragment.binding.livingView.tvRoomToken.text = earnedCoin.toString()
}
