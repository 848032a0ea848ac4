/*
 * Emits the event on the LiveEvent-keyed bus flow; collectors can tell it apart only by the
 * event's own contents.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.LiveEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishGoLiveFailedEvent2(event: LiveEvent) {
    SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(event)
}
