/*
 * Holds level data, an enable flag that defaults to true, and a ToyIdType, all serializable as one
 * object.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BasicLevel(
    var data: MutableList<BasicLevelData> = mutableListOf(),//数据
    var enable: Boolean = true,
    var toyIdType: ToyIdType = ToyIdType(),//支持哪些toy
) : Serializable
