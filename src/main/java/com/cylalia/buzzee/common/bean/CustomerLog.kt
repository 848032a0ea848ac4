/*
 * Carries a customer name as live content, taking its event name and type from the CUSTOMER_LOG
 * event.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
data class CustomerLog(val customer_name: String = ""): BaseLiveContent(
    eventName = LiveLogEvent.CUSTOMER_LOG.eventName, type = LiveLogEvent.CUSTOMER_LOG.type)
