/*
 * Immutable bundle naming a web callback type, its call arguments, target site and optional web
 * event.
 */
package com.allania.landenex.ui.web

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent

data class CallToWebEvent(
    val callbackMethodType: WebCallbackEvent,
    val callParams: List<Any>,
    val site: String,
    val webEvent: WebEvent?,
)
