/*
 * Combines a WebEvent, a search key and an optional PlatformInfo; only platformInfo may be null.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.cylalia.buzzee.common.entity.PlatformInfo

@Keep
@StabilityInferred(parameters = 0)
data class GoWebEvent(
    val event: WebEvent,
    val searchKey: String,
    val platformInfo: PlatformInfo?
)
