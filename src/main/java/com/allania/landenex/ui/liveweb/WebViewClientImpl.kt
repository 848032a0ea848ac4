/*
 * Web view client that sends every navigation back through loadUrl with the fragment's extra
 * headers and picks the user agent per platform. It also injects the bridge scripts each time a
 * page starts. Page start records the current user agent in the living session, while page finish
 * only logs the URL and agent. SSL errors stop the load.
 */
package com.allania.landenex.ui.liveweb

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.allania.landenex.ui.web.WebJsInjectManager
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager

class WebViewClientImpl(val fragment: MainWebViewFragment) : WebViewClient() {
    /**
     * Any SSL error cancels the load instead of proceeding.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    /**
     * Loading the URL here and returning true adds the fragment's extraHeaders to each navigation,
     * which the WebView's own navigation would not include.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: WebResourceRequest): Boolean {
        LogKit.forest.d("setWebViewClient shouldOverrideUrlLoading url: ${url.url}, headers: ${fragment.extraHeaders.toJson()}")
        // The agent is set before the navigation below is issued. Other platforms keep whatever
        // agent is already in place.
        if (fragment.platformInfo?.platformName == getStripPlatform()) {
            // this platform is loaded with a desktop Chrome user agent
            fragment.binding.webViewRtmp.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36")
        }
        webView.loadUrl(url.url.toString(), fragment.extraHeaders)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogKit.forest.d("setWebViewClient onPageFinished url: %s", url)
        LogKit.forest.d(
            "setWebViewClient onPageFinished userAgentString: %s",
            fragment.binding.webViewRtmp.settings.userAgentString
        )
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        // Because shouldOverrideUrlLoading runs before the page starts, an agent change made there
        // is already included in what is recorded here.
        LiveTrackerManager.updateLivingSession(userAgent = fragment.binding.webViewRtmp.settings.userAgentString)
        LogKit.forest.d("setWebViewClient onPageStarted url: %s", url)
        // inject the bridge scripts into the page
        fragment.binding.webViewRtmp.dispatchJavascriptCall(WebJsInjectManager.jsContents["dsBridge"] ?: "")
        fragment.binding.webViewRtmp.dispatchJavascriptCall(WebJsInjectManager.jsContents["stream-master-mobile"] ?: "")
    }
}
