/*
 * Lets any code reach the live web view without holding it, by sending events over SharedFlowBus.
 * sendCallback wraps a WebCallbackEvent, its parameters, a site and an optional WebEvent in a
 * CallToWebEvent. postWebDataEvent emits a page value as a WebDataEvent. The short named variants
 * all funnel into sendCallback with defaults for what they omit, and the set-up methods leave the
 * web view untouched.
 */
package com.allania.landenex.ui.web

import android.webkit.WebView
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.SharedFlowBus

/**
 * Talks to the live web view from anywhere: a call for the page goes out as a CallToWebEvent (the
 * live web fragment runs it on its web view), and the page's answers come back as WebDataEvent.
 */
object WebViewHelper {

    fun sendCallback(method: WebCallbackEvent, params: List<Any> = emptyList(), site: String = "", webEvent: WebEvent? = null) {
        // tryEmit does not suspend, and its Boolean result is ignored, so an event the flow cannot
        // take at once is not retried.
        SharedFlowBus.getEventFlow(CallToWebEvent::class.java).tryEmit(CallToWebEvent(method, params, site, webEvent))
    }

    // The callers name the same call in several ways.
    fun send(method: WebCallbackEvent, params: List<Any> = emptyList()) = sendCallback(method, params)
    /**
     * This and the variants around it send an empty site and no WebEvent, and differ only in
     * whether they pass parameters.
     */
    fun sendEvent(method: WebCallbackEvent, params: List<Any> = emptyList()) = sendCallback(method, params)
    fun sendWebCallback(method: WebCallbackEvent) = sendCallback(method)
    fun dispatchEvent(method: WebCallbackEvent) = sendCallback(method)
    fun callJsMethod(method: WebCallbackEvent) = sendCallback(method)
    fun sendCallbackWebKey(method: WebCallbackEvent, params: List<Any>) = sendCallback(method, params)
    /**
     * The only variant that passes a site.
     */
    fun callbackToWeb(method: WebCallbackEvent, params: List<Any>, site: String) = sendCallback(method, params, site)

    fun postWebDataEvent(value: String, event: WebCallbackEvent) {
        // Goes out with the same non-suspending tryEmit; the value travels with the call it
        // answers.
        SharedFlowBus.getEventFlow(WebDataEvent::class.java).tryEmit(WebDataEvent(value, event))
    }

    /**
     * The test-bed site's set-up of a web view. The sources say only that it keeps the user agent
     * already set; nothing else is known, so the page is left as loaded.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setupPlatform(webView: WebView, platform: String?) {}
    /**
     * Both delegate to setupPlatform, so they also leave the web view as it is.
     */
    fun setupRtmp(webView: WebView, platform: String?) = setupPlatform(webView, platform)
    fun applyRtmpToken(webView: WebView, platform: String?) = setupPlatform(webView, platform)
}
