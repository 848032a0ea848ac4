/*
 * Live log event listing FansAudience entries under the CAM_MODEL_FANS_AUDIENCE_NUM name and type;
 * the list starts empty.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
data class PlatformFansAudienceNum(
    val content: MutableList<FansAudience> = arrayListOf(),
) : BaseLiveContent(LiveLogEvent.CAM_MODEL_FANS_AUDIENCE_NUM.eventName, type = LiveLogEvent.CAM_MODEL_FANS_AUDIENCE_NUM.type)
