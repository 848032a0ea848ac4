/*
 * Holds a broadcast status: a numeric code, four optional text fields and a result flag; the code
 * starts as the not-a-live-page value.
 */
package com.cylalia.buzzee.wear_data.web

import androidx.annotation.Keep

@Keep
data class BroadcastState(
    var code: Int? = NOT_LIVING_PAGE,
    var text: String? = "",
    var name: String? = "",
    var message: String? = "",
    var msg: String? = "",
    var result: Boolean = false
) {
    /**
     * Values for code; negative values mark an unknown state or a non-live page.
     */
    companion object {
        internal const val UNKNOWN = -1
        internal const val WAITING_LIVE = 0 //等待开播
        internal const val LIVING = 1 //直播
        internal const val STOP_LIVING = 2 //停止直播
        internal const val NOT_LIVING_PAGE = -2 //不是直播页面
    }
}
