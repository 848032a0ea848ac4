/*
 * Emits the given event on the shared bus flow keyed by PrivateShowEvent, suspending until emit
 * returns.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.PrivateShowEvent
import com.cylalia.base.utils.SharedFlowBus

internal class PrivateEndPublisher(private val event: PrivateShowEvent) {
    suspend fun publish() {
        SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(event)
    }
}
