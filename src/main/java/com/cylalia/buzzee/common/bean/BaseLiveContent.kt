package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.common.ktx.getApplication

/**
 * dict_version reads versionName through the package manager at construction, so the application
 * must already be available.
 */
@Keep
abstract class BaseLiveContent(
    var event_name: String = "",
    var show_id: String = "",
    var server_time: Long = 0,
    var log_type: Int = 1,
    var log_count: Int = 1,
    private val dict_version: String = getApplication().packageManager
        .getPackageInfo(getApplication().packageName, 0).versionName ?: ""
) {
    /** The content of an event of the given name and log type. */
    constructor(eventName: String, type: Int) : this(event_name = eventName, log_type = type)
}
