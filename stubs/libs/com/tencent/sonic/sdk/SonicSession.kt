// Stands in for Tencent Sonic's SonicSession (com.tencent.sonic.sdk): one page load through the
// engine. This pass-through session caches nothing: the client's WebView loads the URL itself.
package com.tencent.sonic.sdk

class SonicSession internal constructor(val url: String, val config: SonicSessionConfig) {

    private var client: SonicSessionClient? = null
    private var destroyed = false

    /** The bound client. */
    val sessionClient: SonicSessionClient
        get() = checkNotNull(client) { "No client bound to the session" }

    /** Binds [client]; false when the session already has one or is destroyed. */
    fun bindClient(client: SonicSessionClient): Boolean {
        if (destroyed || this.client != null) return false
        this.client = client
        client.session = this
        return true
    }

    internal fun onClientReady(): Boolean {
        val c = client ?: return false
        if (destroyed) return false
        config.cacheInterceptor?.a()
        // The WebView loads the URL itself, and the connection interceptor in config is never
        // asked for a connection, unlike in Sonic, which fetches the page through it.
        c.loadUrl(url, null)
        return true
    }

    internal fun onPageFinished(url: String?) {}

    internal fun onRequestResource(url: String?): Any? = null

    /** Reloads the page in the real library; here the WebView loads it itself, so nothing is done. */
    fun refresh(): Boolean = false

    fun destroy() {
        destroyed = true
        client?.session = null
        client = null
        SonicEngine.getInstance().removeSession(this)
    }
}
