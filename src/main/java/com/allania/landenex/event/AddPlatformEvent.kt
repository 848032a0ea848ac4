/*
 * Carries a URL, an account and an optional source page as one immutable value.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class AddPlatformEvent(
    val url: String,
    val account: String,
    val fromPage: PlatformActionFromPage?
)
