/*
 * Holds one toy's Bluetooth device details; every field has a zero or empty default, so partial
 * data still builds an object.
 */
package com.cylalia.buzzee.common.bean.response

import com.google.errorprone.annotations.Keep

@Keep
data class ToyInfo(
    val battery: Int = 0,//电量
    val id: String = "",//toy id
    val name: String = "",//toy的蓝牙标签名
    val status: String = "",//连接状态
    val toyType: String = "",// toy设备类型
    val type: String = "",
    val version: String = "",
)
