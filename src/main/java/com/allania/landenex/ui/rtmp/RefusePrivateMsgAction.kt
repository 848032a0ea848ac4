/*
 * Declines a private show request by emitting a refuse event with the message's private content on
 * the shared event bus, without changing any view.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import kotlinx.coroutines.launch

/**
 * Publishes a refuse-private event for the message's private request.
 */
internal class RefusePrivateMsgAction(
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        val event = PrivateShowEvent(WebCallbackEvent.HANDLE_REFUSE_PRIVATE, message.privateContent)
        // When the current activity is not an AppCompatActivity, the emit is skipped. Otherwise it
        // runs in that activity's lifecycle scope and is cancelled if the scope ends first.
        val activity = currentActivity() as? AppCompatActivity
        if (activity != null) {
            activity.lifecycleScope.launch {
                SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(event)
            }
        }
    }
}
