/*
 * Wraps a list of toy records as a live event tagged with the TOY_PROPERTIES name and type.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

@Keep
data class ToyProperties(
    val toy: MutableList<ToyInfo> = mutableListOf()
) : BaseLiveContent(
    eventName = LiveLogEvent.TOY_PROPERTIES.eventName,
    type = LiveLogEvent.TOY_PROPERTIES.type
) {
    /**
     * Every field defaults to an empty string, so omitted values stay non-null.
     */
    @Keep
    data class ToyInfo(
        /** 设备类型 */
        val toy_type: String = "",
        /** 固件版本 */
        val toy_firmware: String = "",
        /** 状态 */
        val status: String = "",
        /** 设备地址 */
        val toy_mac: String = ""
    )
}
