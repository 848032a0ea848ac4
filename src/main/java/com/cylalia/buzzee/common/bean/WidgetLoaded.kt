/*
 * Signals a loaded widget as a WIDGET_LOADED event, with a nested ToyStatus holding four check
 * results.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

/**
 * With no arguments, status is "loaded" and check_result has every check set to true, so only
 * failures need passing.
 */
@Keep
data class WidgetLoaded(
    val status: String = "loaded",
    val check_result: ToyStatus = ToyStatus()
): BaseLiveContent(
    eventName = LiveLogEvent.WIDGET_LOADED.eventName,
    type = LiveLogEvent.WIDGET_LOADED.type
) {
    /**
     * 校验情况，默认全部为 true
     */
    @Keep
    data class ToyStatus(
        /**
         * 官网与中台是否连接成功
         */
        val connect_status: Boolean = true,
        /**
         * 官网接收到的数据与中台是否一致
         */
        val toys_status: Boolean = true,
        /**
         * 中台tunnel与官网服务器连接情况
         */
        val server_connect: Boolean = true,
        /**
         * 当前是否为指定直播页面
         */
        val broadcasting_page: Boolean = true
    )
}
