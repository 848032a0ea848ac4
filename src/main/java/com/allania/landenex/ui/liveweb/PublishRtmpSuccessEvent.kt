/*
 * Emits the RTMP success event on the LiveEvent-keyed bus flow, the same flow the failure and
 * login publishers use.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.LiveEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun MainWebViewFragment.publishRtmpSuccessEvent(event: LiveEvent) {
    SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(event)
}
