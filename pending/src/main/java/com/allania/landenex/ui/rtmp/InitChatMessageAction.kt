/*
 * Restores the current show's chat history and coin total from the local database. The query runs
 * on the IO dispatcher for LiveTrackerManager.showId, and only chat-room messages are kept. Those
 * are appended to the activity's pendingToys list with resolved name colours, and the adapter and
 * scroll position are refreshed. The coin counter is then rebuilt from the amounts of the kept
 * messages.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.livestream.StreamParameters
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.user.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InitChatMessageAction(
    private val activity: RtmpMainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The query is a child of the caller's scope on Dispatchers.IO, and awaiting it keeps the
        // database read off the calling thread.
        val chatMessages = scope.async(Dispatchers.IO) {
            ChatMessageManager.queryByShowId(LiveTrackerManager.showId)
        }
        val filtered = chatMessages.await().filter {
            it.target.equals(SourceType.CHAT_ROOM.source, ignoreCase = true)
        }.map {
            // Model messages get itemType 2 and all others 1; map mutates each message and returns
            // the same object.
            it.itemType = if (it.isModel) 2 else 1
            it
        }.toMutableList()
        LogKit.d("【Live log】ChatMessage for db size: ${filtered.size}")
        if (filtered.isNotEmpty()) {
            activity.pendingToys.addAll(filtered)
            // Colours are resolved for the whole list, including entries that were already there,
            // then written back in place.
            val colored = activity.pendingToys.map {
                it.usernameColor = activity.platformBridgeViewModel.resolveNameColor(it.user)
                it
            }
            activity.pendingToys.clear()
            activity.pendingToys.addAll(colored)
            activity.msgAdapter.setMessages(activity.pendingToys)
            // This only runs for a non-empty list, so size - 1 is at least 0.
            activity.binding.get().liveContent.chatList.smoothScrollToPosition(
                activity.pendingToys.size - 1
            )
        }
        StreamParameters.coins = 0
        // Coins are rebuilt from the restored messages only, e.g. amounts 5 and 3 give 8; with no
        // messages the counter shows 0.
        val eranCoin = filtered.sumOf { it.amount }
        StreamParameters.coins += eranCoin
        LogKit.d("【Live log】 StreamParameters.eranCoin = $eranCoin")
        activity.binding.get().liveContent.coinCount.text = eranCoin.toString()
    }
}
