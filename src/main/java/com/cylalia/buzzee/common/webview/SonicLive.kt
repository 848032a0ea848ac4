/*
 * Adapts a WebView to Sonic sessions: when the session asks the client to load a URL, the client
 * passes it to webView.
 */
package com.cylalia.buzzee.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient

/** What WebViewActivity lends the Sonic engine: the application context. */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context)

/** The WebView side of a Sonic session: the session's page loads in [webView]. */
class SonicSessionClientImpl : SonicSessionClient() {
    var webView: WebView? = null

    /**
     * Until webView is set, this call does nothing; extraData is not passed to the WebView.
     */
    override fun loadUrl(url: String, extraData: Bundle?) {
        webView?.loadUrl(url)
    }
}

/** The page's "sonic" JavaScript object, bound to the session client and the launch intent. */
class SonicJavaScriptInterface(val client: SonicSessionClientImpl?, val intent: Intent)
