/*
 * Ping log event with pf and modelName, passing PING_LOG's name and type to BaseLiveContent.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
data class PingLog(
    val pf: String,
    val modelName: String,
) :
    BaseLiveContent(LiveLogEvent.PING_LOG.eventName, type = LiveLogEvent.PING_LOG.type)
