package com.allania.landenex.ui.chatbox

import com.allania.landenex.event.ChatEvent
import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.SharedFlowBus
import com.landenex.StartApp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J47: a message sent in the chat box goes to the live page's bridge as a chat event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // until App compiles out of pending/
class ChatBoxSendTest {
    @Test
    fun aChatroomMessageReachesTheLivePage() = runBlocking {
        val sent = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { SharedFlowBus.getEventFlow(ChatEvent::class.java).first() }
        }
        ChatBoxViewModel().updateViewState(ChatBoxViewState.SendMsgToChatroom("hello", "u1"))
        val event = sent.await()
        assertEquals(WebCallbackEvent.HANDLE_SEND_COMMON_MSG, event.event)
        assertEquals("hello", event.chatMessage.msg)
    }
}
