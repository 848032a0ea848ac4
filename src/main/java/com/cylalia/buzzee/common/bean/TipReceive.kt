/*
 * Holds one received tip as a live log entry, with its event name and type fixed from
 * LiveLogEvent.TIP_RECEIVE.
 */
package com.cylalia.buzzee.common.bean

import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * Only response_module_name has no default, so every caller must supply it; the other fields fall
 * back to zero, empty text or null.
 */
@Keep
data class TipReceive @Throws(PackageManager.NameNotFoundException::class) constructor(
    val tip_amount: Int = 0,
    val tipper_name: String = "",
    val response_module_name: String,
    val response_detail: String = "",
    val vibra_time: Int = 0,
    val vibra_toys: String = "",
    val content: String = "",
    val response_module: String? = null
) : BaseLiveContent(
    eventName = LiveLogEvent.TIP_RECEIVE.eventName,
    type = LiveLogEvent.TIP_RECEIVE.type
)
