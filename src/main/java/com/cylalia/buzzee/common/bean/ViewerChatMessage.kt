/*
 * Holds one viewer chat line with sender, platform and show details, tagged as a
 * CRM_VIEWER_CHAT_MESSAGE event.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * Strings default to empty, type to "chat" and chatType to 4, so unset fields are never null.
 */
@Keep
class ViewerChatMessage(
    val viewerName: String = "",
    val chatContent: String = "",
    val platform: String = "",
    val modelName: String = "",
    val broadcastUrl: String = "",
    val type: String = "chat",
    val pf: String = "",
    /**
     * 用户等级
     */
    val customerLevel: String = "",
    /**
     * 用户类型，默认为4
     */
    val chatType: Int = 4,
    /**
     * 直播ID
     */
    val showId: String = ""
): BaseLiveContent(
    eventName = LiveLogEvent.CRM_VIEWER_CHAT_MESSAGE.eventName,
    type = LiveLogEvent.CRM_VIEWER_CHAT_MESSAGE.type
)
