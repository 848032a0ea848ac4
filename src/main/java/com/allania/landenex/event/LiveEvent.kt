/*
 * Carries a WebEvent, optional PlatformInfo data and an error message that has a default when
 * omitted.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.cylalia.buzzee.common.entity.PlatformInfo

@Keep
@StabilityInferred(parameters = 0)
data class LiveEvent(
    val event: WebEvent,
    val data: PlatformInfo?,
    val errorMsg: String = ""
)
