/*
 * Builds the broadcasting-start log event, passing LiveLogEvent.BROADCASTING_START's event name
 * and type to BaseLiveContent.
 */
package com.cylalia.buzzee.common.bean

import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent
import java.util.TimeZone

@Keep
data class BroadcastingStart @Throws(PackageManager.NameNotFoundException::class) constructor(val camsite: String = "",
                             val status: String = "loaded",//开播状态
                             val model_time_zone: String = (TimeZone.getDefault().rawOffset / 3600000).toString(),//当前模特的时区
) : BaseLiveContent(LiveLogEvent.BROADCASTING_START.eventName, type = LiveLogEvent.BROADCASTING_START.type)
