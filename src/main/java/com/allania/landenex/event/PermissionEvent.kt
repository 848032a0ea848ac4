/*
 * Wraps one integer type code in an immutable data class.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class PermissionEvent(
    val type: Int
)
