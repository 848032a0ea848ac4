/*
 * Emits the login event on the shared flow keyed by the LiveEvent class, the flow every LiveEvent
 * publisher here uses.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.LiveEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishLoginSuccessEvent(event: LiveEvent) {
    SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(event)
}
