/*
 * Holds socket setup values in mutable fields, each defaulting to empty or zero, so no-argument
 * construction works.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

@Keep
data class InitializeSocketInfo(
    var appId: String = "",
    var appSec: String = "",
    var camApiEnableConfigList: List<Any> = emptyList(),
    var ntoken: String = "",
    var serverTime: Long = 0L,
    var socketIoPath: String = "",
    var ws_server_url: String = ""
)
