/*
 * Declines a private-show request by putting a refuse event, carrying the message's private
 * content, on the shared event bus. Unlike the accept action, it changes no views and keeps no
 * activity reference.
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

internal class RefusePrivateAction(val message: ChatMessage) : () -> Unit {

    override fun invoke() {
        val data = PrivateShowEvent(WebCallbackEvent.HANDLE_REFUSE_PRIVATE, message.privateContent)
        // Publish the event on the shared bus from the current activity's scope
        (currentActivity() as? AppCompatActivity)
            ?.lifecycleScope
            ?.launch {
                // This runs only when the current activity is an AppCompatActivity; otherwise the
                // refusal is dropped.
                SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(data)
            }
    }

}
