/*
 * Event carrying a WebCallbackEvent plus site and showId strings; @Keep preserves it under
 * shrinking.
 */
package com.allania.landenex.event

import androidx.annotation.Keep

@Keep
data class StartLiveEvent(
    val event: WebCallbackEvent,

    val site: String,

    val showId: String
)
