/*
 * Event wrapping a WebCallbackEvent; @Keep stops shrinkers from removing or renaming it.
 */
package com.allania.landenex.event

import androidx.annotation.Keep

@Keep
data class PrivateShowEndEvent(val event: WebCallbackEvent)
