/*
 * Publishes a GoWebEvent on the SharedFlowBus flow for its class, suspending during emit.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.event.GoWebEvent
import com.cylalia.base.utils.SharedFlowBus

internal suspend fun GoWebEvent.publishGoWebEvent() {
    SharedFlowBus.getEventFlow(GoWebEvent::class.java).emit(this)
}
