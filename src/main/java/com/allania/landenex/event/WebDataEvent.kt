/*
 * Event pairing a raw string value with the WebCallbackEvent that names its method.
 */
package com.allania.landenex.event

import androidx.annotation.Keep

@Keep
data class WebDataEvent(val value: String, val methodName: WebCallbackEvent)
