/*
 * Emits the event on the same LiveEvent-keyed bus flow as the other failure publishers, so only
 * its contents tell them apart.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.LiveEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishGoLiveFailedEvent3(event: LiveEvent) {
    SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(event)
}
