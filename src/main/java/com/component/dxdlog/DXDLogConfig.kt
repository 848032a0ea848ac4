package com.component.dxdlog

/**
 * How the device log is kept: whether lines also go to logcat, and how many days of log files
 * an upload covers, and the host that hands out the upload token.
 */
class DXDLogConfig(
    val consoleEnabled: Boolean = true,
    val uploadDays: Int = 3,
    val tokenHost: String = "https://upload.service.example",
)
