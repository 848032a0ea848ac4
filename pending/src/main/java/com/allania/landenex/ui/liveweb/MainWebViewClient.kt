/*
 * Controls page loading in the fragment's webViewRtmp view. Each page start records the view's
 * user agent with LiveTrackerManager and injects the dsBridge and stream-master-mobile scripts.
 * Each navigation is reloaded in the same view with the fragment's custom headers. A certificate
 * error stops the load.
 */
package com.allania.landenex.ui.liveweb

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allania.landenex.databinding.FragmentMainWebViewBinding
import com.allania.landenex.ui.web.WebJsInjectManager
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager

class MainWebViewClient(private val fragment: MainWebViewFragmentNew) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogKit.d("setWebViewClient onPageFinished url: %s", url)
        LogKit.d("setWebViewClient onPageFinished userAgentString: %s", (fragment.binding as FragmentMainWebViewBinding).webViewRtmp.settings.userAgentString)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The agent read here includes any change made in shouldOverrideUrlLoading, because that
        // switch happens before the reload that starts this page.
        LiveTrackerManager.updateLivingSession(
            userAgent = (fragment.binding as FragmentMainWebViewBinding).webViewRtmp.settings.userAgentString
        )
        LogKit.d("setWebViewClient onPageStarted url: %s", url)
        (fragment.binding as FragmentMainWebViewBinding).webViewRtmp.apply {
            // dsBridge goes in before stream-master-mobile, and both are injected again on every
            // page start, so each new page has them.
            injectJs(WebJsInjectManager.jsContents["dsBridge"])
            injectJs(WebJsInjectManager.jsContents["stream-master-mobile"])
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the load on any certificate error instead of going on with the page.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        LogKit.d("setWebViewClient shouldOverrideUrlLoading url: ${request.url}, headers: ${(fragment.customHeaders).toJson()}")
        // When the platform name matches getCbPlatform, the view switches to a fixed desktop
        // browser user agent before the reload. A null platformInfo counts as an empty name.
        if ((fragment.platformInfo?.getPlatformName() ?: "") == getCbPlatform()) {
            (fragment.binding as FragmentMainWebViewBinding).webViewRtmp.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36")
        }
        // Loading the URL here and returning true replaces the default navigation, so every
        // followed link is fetched with customHeaders.
        view.loadUrl(request.url.toString(), fragment.customHeaders)
        return true
    }
}
