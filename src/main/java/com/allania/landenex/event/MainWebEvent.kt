/*
 * Pairs an integer action type with a payload typed Any, so receivers must check its type.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MainWebEvent(
    val actionType: Int,
    val data: Any
)
