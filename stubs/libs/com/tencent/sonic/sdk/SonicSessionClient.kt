// Stands in for Tencent Sonic's SonicSessionClient (com.tencent.sonic.sdk): the WebView side of a
// session. The pass-through session has the WebView load the page itself.
package com.tencent.sonic.sdk

import android.os.Bundle

abstract class SonicSessionClient {

    internal var session: SonicSession? = null

    /** Loads [url] in the client's WebView. */
    abstract fun loadUrl(url: String, extraData: Bundle?)

    /** The WebView is ready: the session's page is loaded into it. */
    fun clientReady(): Boolean {
        val s = session ?: return false
        return s.onClientReady()
    }

    /** The WebView finished loading [url]. */
    fun pageFinish(url: String?) {
        session?.onPageFinished(url)
    }

    /** A cached answer for [url]; none, so the WebView fetches it. */
    fun requestResource(url: String?): Any? = session?.onRequestResource(url)
}
