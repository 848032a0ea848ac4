/*
 * Handles browser-engine events for the fragment's web page. It gives a placeholder video poster,
 * accepts script alerts without showing them, and grants permissions only to the platform website.
 * It also tracks load progress in the fragment's streamIndex, so a finished load is acted on only
 * once. When that load ends while the fragment's event is LIVE_NEXT, it switches the event to
 * CHECK_LOGIN_NAME and starts goLive after a short delay.
 */
package com.allania.landenex.ui.liveweb

import android.graphics.Bitmap
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.runAfter
import kotlinx.coroutines.launch

class MainWebViewChromeClient(private val fragment: MainWebViewFragmentNew) : WebChromeClient() {

    /**
     * If the base class gives no poster, this falls back to a 1x1 alpha-only bitmap, so the
     * non-null return type holds.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        var defaultVideoPoster = super.getDefaultVideoPoster()
        if (defaultVideoPoster == null) {
            defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }
        return defaultVideoPoster
    }

    /**
     * Every alert is confirmed at once and true is returned, so no dialog appears and the page's
     * script goes on running.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        result.confirm()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // only the platform's own site gets what it asks for
        if (request.isFromSite(fragment.platformInfo?.website)) {
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 10) {

        }
        // streamIndex holds the previous progress value, so a repeated 100 (e.g. 100 then 100)
        // only acts the first time. A new load that reports lower values arms it again.
        if (newProgress == 100 && fragment.streamIndex != newProgress) {
            LogKit.d("""MainWebViewFragmentNew onProgressChanged 
                            newProgress: $newProgress, 
                            页面【${view.url}】加载完成""".trimIndent())

            LogKit.d("MainWebViewFragmentNew onProgressChanged WebEvent: ${JSONUtils.toJson2(fragment.webEvent)}")
            when (fragment.webEvent) {

                WebEvent.LIVE_NEXT -> {
                    runAfter(100) {
                        fragment.webEvent = WebEvent.CHECK_LOGIN_NAME
                        fragment.lifecycleScope.launch {
                            fragment.goLive()
                        }
                    }
                }

                else -> {

                }
            }
        }
        fragment.streamIndex = newProgress
    }
}
