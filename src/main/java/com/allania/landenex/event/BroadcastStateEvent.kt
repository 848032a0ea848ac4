/*
 * Pairs a BroadcastState with a platform host string in an immutable data class; neither field may
 * be null.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.cylalia.buzzee.wear_data.web.BroadcastState

@Keep
@StabilityInferred(parameters = 0)
data class BroadcastStateEvent(
    val data: BroadcastState,
    val platformHost: String
)
