/*
 * Reacts to WebView callbacks for a fragment. When progress newly reaches 100 it updates the live
 * session with the page URL and, if the fragment's pending event is LIVE_NEXT, runs LiveNextAction
 * after 100 ms. Permission requests are granted only when the asking origin's host is the platform
 * website's host or a subdomain of it. JavaScript alerts are confirmed without showing a dialog.
 */
package com.allania.landenex.ui.liveweb

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.manager.LiveTrackerManager

class WebChromeClientImpl(val fragment: MainWebViewFragment) : WebChromeClient() {
    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        // Fires only on the change to 100: progress 80 then 100 triggers it, but a second 100 does
        // not, because loadCount already holds 100.
        if (fragment.loadCount != newProgress && newProgress == 100) {
            LogKit.forest.d("MainWebViewFragment onProgressChanged newProgress: %s, 页面【%s】加载完成", newProgress, webView.url)
            LogKit.forest.d("MainWebViewFragment onProgressChanged WebEvent: %s", JSONUtils.toJson2(fragment.pendingWebEvent))
            LiveTrackerManager.updateLivingSession(modelLiveAddress = webView.url)
            when (fragment.pendingWebEvent) {
                WebEvent.LIVE_NEXT -> {
                    runDelayed(100L, LiveNextAction(fragment))
                }
                else -> {}
            }
        }
        // Stored after the check so the next call compares against this value.
        fragment.loadCount = newProgress
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // only the platform's own site gets what it asks for
        if (request.isFromSite(fragment.platformInfo?.website)) {
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // return a 1 pixel bitmap when there is no default poster
        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Returning true after confirm means no dialog appears and the page script continues.
        result.confirm()
        return true
    }
}

/** Whether the page asking is on [website]'s host or one of its subdomains. */
internal fun PermissionRequest.isFromSite(website: String?): Boolean {
    val site = Uri.parse(website ?: "").host?.removePrefix("www.") ?: return false
    val host = origin.host ?: return false
    // "live.example.com" matches, but "badexample.com" does not, since a leading dot is required.
    return host == site || host.endsWith(".$site")
}
