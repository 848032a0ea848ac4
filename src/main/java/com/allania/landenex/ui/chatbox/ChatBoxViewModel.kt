/*
 * Every view state passes through updateViewState. Send states are first turned into a ChatEvent
 * on the shared bus, and then every state is offered to stateFlow for the screens to collect.
 * start fills chatMessages from the database for the current show. shouldDisplayTime decides the
 * time stamps between neighbouring messages.
 */
package com.allania.landenex.ui.chatbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allania.landenex.event.ChatEvent
import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The chat box of a show: its view states (tabs, unread count, end of show) go to every screen of
 * the box, its messages are the show's stored chat, and a sent message goes to the live page as a
 * ChatEvent.
 */
class ChatBoxViewModel : ViewModel() {

    /**
     * The extra buffer lets tryEmit succeed without suspending while up to 16 states wait for slow
     * collectors; past that, tryEmit returns false and the state is lost. With no collectors the
     * state is dropped, since there is no replay.
     */
    val stateFlow = MutableSharedFlow<ChatBoxViewState>(extraBufferCapacity = 16)
    /**
     * These names and the one below are aliases for the same flow.
     */
    val viewState get() = stateFlow
    val chatBoxStateFlow get() = stateFlow

    val chatMessages = MutableStateFlow<List<ChatMessage>>(emptyList())

    /** Loads the stored messages of the current show. */
    fun start() {
        // The query runs on the IO dispatcher; a StateFlow's value can be set from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            chatMessages.value = ChatMessageManager.queryByShowId(LiveTrackerManager.showId)
        }
    }

    fun updateViewState(state: ChatBoxViewState) {
        // Private messages carry the target user and recipient name. Chatroom messages have
        // neither, so sendTo stays empty.
        when (state) {
            is ChatBoxViewState.SendMsgToChatroom -> send(WebCallbackEvent.HANDLE_SEND_COMMON_MSG, state.message, null, state.uuid)
            is ChatBoxViewState.SendMsgToPrivate ->
                send(WebCallbackEvent.HANDLE_SEND_PRIVATE_MSG, state.message, state.userId, state.uuid, state.sendTo)
            else -> {}
        }
        // The state is emitted after the send, so collectors see it once the message event is
        // already out.
        stateFlow.tryEmit(state)
    }

    // The callers name the same call in several ways.
    fun setViewState(state: ChatBoxViewState) = updateViewState(state)
    fun onViewAction(state: ChatBoxViewState) = updateViewState(state)
    fun dispatch(state: ChatBoxViewState) = updateViewState(state)
    fun updateState(state: ChatBoxViewState) = updateViewState(state)
    fun postIntent(state: ChatBoxViewState) = updateViewState(state)

    private fun send(event: WebCallbackEvent, msg: String, userId: String?, uuid: String, sendTo: String = "") {
        // Only the text and recipient name are set; the other ChatMessage fields keep their
        // defaults.
        val message = ChatMessage(msg = msg, toUserName = sendTo)
        SharedFlowBus.getEventFlow(ChatEvent::class.java).tryEmit(ChatEvent(event, message, userId, uuid))
    }

    /** A message shows its time when it comes more than five minutes after the one before. */
    fun shouldDisplayTime(preItem: ChatMessage?, message: ChatMessage): Boolean {
        if (preItem == null) return true
        // Reads the number before the first ':' in createdAt; text without ':' is parsed whole. A
        // value that does not parse hides the time.
        val pre = preItem.createdAt.substringBefore(':').toLongOrNull() ?: return false
        val now = message.createdAt.substringBefore(':').toLongOrNull() ?: return false
        // The gap must be strictly greater. Times 1000000 and 1400000 differ by 400000, which
        // exceeds 300000, so the time shows; exactly 300000 apart does not.
        return now - pre > TIME_GAP_MS
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000.
         */
        private const val TIME_GAP_MS = 5 * 60 * 1000L
    }
}
