/*
 * Mutable data class holding one control link's settings; every field is required, as none has a
 * default value.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class LinkInfo(
    var id: String,
    var shortUrl: String,//短连接
    var time: Int,//远端远程控制时间
    var toyJson: String,//控制协议
    var excessTime: Int, // 最大限制时间
    var status: Int,
    var enableEmoji: Int, // 支持发送emoji
    var broadcastRoom: String,//广播房间号
    var broadcastPageUrl: String//广播链接
)
