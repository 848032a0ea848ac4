/*
 * Emits the given broadcast-state event on the shared bus flow keyed by the BroadcastStateEvent
 * class, so that flow's collectors receive it.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.BroadcastStateEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishBroadcastStateEvent(event: BroadcastStateEvent) {
    SharedFlowBus.getEventFlow(BroadcastStateEvent::class.java).emit(event)
}
