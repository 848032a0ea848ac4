/*
 * Emits the argument, cast to GoWebEvent, on the bus flow for GoWebEvent.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.event.GoWebEvent
import com.cylalia.base.utils.SharedFlowBus

/**
 * 发布 [GoWebEvent] 事件。
 */
suspend fun publishGoWebEventTwo(url: Any?) {
    SharedFlowBus
        .getEventFlow(GoWebEvent::class.java)
        .emit(url as GoWebEvent)
}
