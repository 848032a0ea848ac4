package com.cylalia.buzzee.common.bean

import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * 环境属性
 */
@Keep
data class DeviceProperties @Throws(PackageManager.NameNotFoundException::class) constructor(
    val phone_sys:String = "android",
    val phone_version:String = "",
    val extension_version:String = "",
    val soft_type:String = "app",
    val ua:String = "",
    val width:Int = 0,
    val height:Int = 0,
    val connect_type:String? = null,
    val dongle_firmware:String? = null,
    val connect_version:String? = null,
    val sharelink_version:String? = null
): BaseLiveContent(LiveLogEvent.DEVICE_PROPERTIES.eventName, type = LiveLogEvent.DEVICE_PROPERTIES.type)
