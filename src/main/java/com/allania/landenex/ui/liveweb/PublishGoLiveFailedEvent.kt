/*
 * Emits the given event on the shared bus flow keyed by the LiveEvent class, which the other
 * LiveEvent publishers also use.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.LiveEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishGoLiveFailedEvent(event: LiveEvent) {
    SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(event)
}
