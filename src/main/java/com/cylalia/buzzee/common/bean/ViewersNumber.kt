/*
 * Reports a viewer count per camsite as a VIEWERS_NUMBER event; both values are strings.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
class ViewersNumber(
    val camsite: String = "",
    val viewer: String = ""
) : BaseLiveContent(
    eventName = LiveLogEvent.VIEWERS_NUMBER.eventName,
    type = LiveLogEvent.VIEWERS_NUMBER.type
)
