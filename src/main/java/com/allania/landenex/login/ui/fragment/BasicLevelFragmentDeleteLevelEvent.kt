/*
 * Emits the event on the bus flow for RuleChangeEvent and suspends until the emit returns.
 */
package com.allania.landenex.login.ui.fragment

import com.allania.landenex.login.bean.RuleChangeEvent
import com.cylalia.base.utils.SharedFlowBus

suspend fun publishEvent(event: RuleChangeEvent) {
    SharedFlowBus.getEventFlow(RuleChangeEvent::class.java).emit(event)
}
