/*
 * Emits a private show event on the shared bus flow keyed by its class, suspending until emit
 * returns.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.PrivateShowEvent
import com.cylalia.base.utils.SharedFlowBus

internal suspend fun publishPrivateShowEvent(privateShowEvent: PrivateShowEvent) {
    SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(privateShowEvent)
}
