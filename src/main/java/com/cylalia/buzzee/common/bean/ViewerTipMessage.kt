/*
 * Holds one viewer tip, its amount in tipNum and comment, tagged as a CRM_VIEWER_TIP_MESSAGE
 * event.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * Defaults match ViewerChatMessage, except type is "tip" and tipNum starts at 0.
 */
@Keep
class ViewerTipMessage(
    val broadcastUrl: String = "",
    val chatType: Int = 4,
    val customerLevel: String = "",
    val modelName: String = "",
    val pf: String = "",
    val tipComment: String = "",
    val tipNum: Int = 0,
    val type: String = "tip",
    val viewerName: String = "",
    val showId: String = "",
) : BaseLiveContent(
    eventName = LiveLogEvent.CRM_VIEWER_TIP_MESSAGE.eventName,
    type = LiveLogEvent.CRM_VIEWER_TIP_MESSAGE.type
)
