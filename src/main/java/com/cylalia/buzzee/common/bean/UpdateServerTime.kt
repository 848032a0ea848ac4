package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * Asks the socket server for its time; carries only the common fields.
 */
@Keep
class UpdateServerTime : BaseLiveContent(
    eventName = LiveLogEvent.GET_SERVER_TIME_TS.eventName, type = LiveLogEvent.GET_SERVER_TIME_TS.type
)
