/*
 * Describes a model's nickname, address, room name, gender, age and extra info, and fixes the
 * superclass event name and type to the MODEL_PROPERTIES values of LiveLogEvent.
 */
package com.cylalia.buzzee.common.bean

import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
data class ModelProperties @Throws(PackageManager.NameNotFoundException::class) constructor(
    // 模特昵称
    val cam_nick: String = "",
    // 模特地址
    val model_addres: String = "",
    // 直播间名称
    val camsite: String = "",
    // 模特性别
    val gender: String = "",
    // 模特年龄
    val age: String = "",
    // 拓展字段
    val ex_info: String = "",
) : BaseLiveContent(eventName = LiveLogEvent.MODEL_PROPERTIES.eventName, type = LiveLogEvent.MODEL_PROPERTIES.type)
