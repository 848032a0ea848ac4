/*
 * Mutable snapshot of a live session, holding its viewer, fan and log counts, server time,
 * end-of-live flag, site and model details, and nullable platform info and address.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.common.entity.PlatformInfo

/**
 * Every property has a default, so the class gets a no-argument constructor and can be filled in
 * one field at a time.
 */
@Keep
data class LivingSession (
    var logCount: Int = 0,
    var viewerNumber: Int = 0,
    var serverTime: Long = 0L,
    var isEndLiveTime: Boolean = false,
    var camSite: String = "",
    var modelName: String = "",
    var userAgent: String = "",
    var modelLiveAddress: String? = null,
    var platformInfo: PlatformInfo? = null,
    var showId: String = "",
    var fansNum: Int = 0,
    var livingShortTime:String = "",
    var livingTime: Int = 0
)
