/*
 * Shows a URL in a WebView, optionally through a Sonic session. launch packs the URL, mode and
 * page type into extras and routes here. initView reads them back and finishes early if the URL or
 * mode is missing. It then records a page-entry event for page types 1 and 2, and either builds a
 * Sonic session whose client drives loading or loads the URL directly. PageClient hands
 * page-finish and resource requests to the active session and switches to the failure view on
 * main-frame errors, while ProgressClient drives the progress bar; onDestroy releases the session
 * and records the matching page-exit event.
 */
package com.cylalia.buzzee.common.webview

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.LogUtils
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.tencent.sonic.sdk.SonicSessionConnection
import com.tencent.sonic.sdk.SonicCacheInterceptor
import com.cylalia.buzzee.base.databinding.ActivityWebviewBinding
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.toPairArray
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import app.input.AppHelper
import java.io.BufferedInputStream
import java.io.IOException
import java.lang.ref.WeakReference

@Route(path = "/common/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Always sends mode DEFAULT_CODE (0), so a screen opened this way skips Sonic in initView
         * and loads the URL directly. The keys must match what initView reads: param_str_0 for the
         * URL, param_int_0 for the mode and param_int_1 for the page type.
         */
        fun launch(pageType: Int, url: String?, extra: String?) {
            var sonicMode = DEFAULT_CODE
            LogUtils.f(
                "WebViewActivity____startActivity",
                url,
                extra,
                sonicMode
            )
            val map = HashMap<String, Any?>()
            map["param_str_0"] = url
            map["param_str_1"] = extra
            map["param_int_0"] = sonicMode
            map["param_int_1"] = pageType
            map["param_long"] = System.currentTimeMillis()
            val activity = currentActivity()
            val pairs = map.toPairArray()
            // Navigation starts from whichever activity is current and uses the same path as this
            // class's @Route.
            activity.navigateTo("/common/WebViewActivity", *pairs)
        }
    }

    private var pageType: Int = 1
    private var url: String? = null
    /**
     * Read by PageClient on every callback; null when no session was created, and again after
     * onDestroy.
     */
    var sonicSession: SonicSession? = null
    /**
     * Set only when a session is created; whether it is non-null later decides between
     * Sonic-driven loading and a plain loadUrl.
     */
    private var sonicClient: SonicSessionClientImpl? = null
    override fun initView() {
        val intent: Intent = intent
        url = intent.getStringExtra("param_str_0")
        // A missing extra yields -1, which the check below treats like an empty URL and closes the
        // screen.
        val sonicMode: Int = intent.getIntExtra("param_int_0", -1)
        // Any value other than 1 or 2, including -1 when the extra is absent, records no page
        // event here or in onDestroy.
        pageType = intent.getIntExtra("param_int_1", -1)
        if (TextUtils.isEmpty(url) || -1 == sonicMode) {
            finish()
            return
        }
        if (pageType == 1) {
            TrackerManager.trackPage(
                PageTrackEvent.LOGIN_PRIVACY_POLICY,
                PageStatus.IN
            )
        } else if (pageType == 2) {
            TrackerManager.trackPage(
                PageTrackEvent.LOGIN_TAN_DC,
                PageStatus.IN
            )
        }

        // The URL is non-empty past the check above; this only gives a non-null local that shadows
        // the field.
        val url: String = url ?: return
        // init sonic engine if necessary
        if (!com.tencent.sonic.sdk.SonicEngine.isGetInstanceAllowed()) {
            com.tencent.sonic.sdk.SonicEngine.createInstance(
                SonicRuntimeImpl(
                    application
                ), SonicConfig.Builder().build()
            )
        }
        // Mode 0 creates no session or client, so loading falls to the plain loadUrl below. Mode 2
        // also installs the cache and connection interceptors; any other non-zero mode gets only
        // local-server support.
        if (sonicMode != 0) {
            var sessionConfigBuilder =
                SonicSessionConfig.Builder()
            sessionConfigBuilder.setSupportLocalServer(true)
            // if it's offline pkg mode, we need to intercept the session connection
            if (2 == sonicMode) {
                sessionConfigBuilder.setCacheInterceptor(CacheInterceptor())
                sessionConfigBuilder.setConnectionInterceptor(
                    ConnectionInterceptor(
                        this
                    )
                )
            }
            // create sonic session
            sonicSession =
                com.tencent.sonic.sdk.SonicEngine.getInstance()
                    .createSession(url, sessionConfigBuilder.build())
            // createSession can yield null; sonicClient then stays null and the page loads in
            // default mode.
            if (null != sonicSession) {
                sonicSession!!.bindClient(SonicSessionClientImpl().also { sonicClient = it })
            }
        }
        // Both clients hold this activity to reach its session and views.
        bindingDelegate.a().webview.webViewClient = PageClient(this)
        bindingDelegate.a().webview.webChromeClient = ProgressClient(this)
        val webSettings: WebSettings = bindingDelegate.a().webview.settings
        webSettings.javaScriptEnabled = true
        // Removes any interface registered under this name, so page script cannot call it.
        bindingDelegate.a().webview.removeJavascriptInterface("searchBoxJavaBridge_")
        // add java script interface
        intent.putExtra("loadUrlTime", System.currentTimeMillis())
        // The interface receives this intent, which now carries loadUrlTime stamped just before.
        bindingDelegate.a().webview.addJavascriptInterface(
            SonicJavaScriptInterface(
                sonicClient, intent
            ), "sonic"
        )
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.savePassword = false
        webSettings.saveFormData = false
        webSettings.useWideViewPort = true
        // webview is ready now, just tell session client to bind
        if (null != sonicClient) {
            // The WebView is attached before clientReady, with all settings and clients above
            // already applied, so whatever the session client loads runs with them.
            sonicClient!!.webView = bindingDelegate.a().webview
            sonicClient!!.clientReady()
        } else { // default mode
            bindingDelegate.a().webview.loadUrl(url)
        }
    }

    /**
     * State 1 shows the failure view and hides the WebView; state 2 restores the WebView and
     * reloads the stored URL; other values do nothing.
     */
    fun switchView(state: Int) {
        when (state) {
            1 -> {
                bindingDelegate.a().failView.visibility = View.VISIBLE
                bindingDelegate.a().webview.visibility = View.GONE
            }

            2 -> {
                bindingDelegate.a().failView.visibility = View.GONE
                bindingDelegate.a().webview.visibility = View.VISIBLE
                bindingDelegate.a().webview.loadUrl(url)
            }

            else -> {

            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        TrackerManager.trackPage(
            PageTrackEvent.LOGIN_PRIVACY_POLICY,
            PageStatus.IN
        )

    }

    override fun initObserver() {
        // Back and the failure view's callback both go through onBackPressed, while close finishes
        // the screen directly.
        bindingDelegate.a().ivNavBack.setOnClickListener {
            onBackPressed()
        }
        bindingDelegate.a().ivNavClose.setOnClickListener {
            finish()

        }
        bindingDelegate.a().failView.setCallback {
            onBackPressed()
        }
    }

    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        // The session is destroyed and cleared before super.onDestroy, so later PageClient
        // callbacks find no session and fall back to WebView defaults.
        if (null != sonicSession) {
            sonicSession!!.destroy()
            sonicSession = null
        }
        super.onDestroy()
        if (pageType == 1) {
            TrackerManager.trackPage(
                PageTrackEvent.LOGIN_PRIVACY_POLICY,
                PageStatus.OUT
            )
        } else if (pageType == 2) {
            TrackerManager.trackPage(
                PageTrackEvent.LOGIN_TAN_DC,
                PageStatus.OUT
            )
        }
    }

    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }


    /**
     * Reads the session from the activity at each call rather than caching it, so a session
     * cleared in onDestroy is no longer reached.
     */
    private class PageClient(private val activity: WebViewActivity) : WebViewClient() {

        override fun onPageFinished(view: WebView?,
                                    url: String?) {
            super.onPageFinished(view, url)
            val currentSession: SonicSession? = activity.sonicSession
            currentSession?.apply {
                currentSession.sessionClient.pageFinish(url)
            }

        }

        override fun onPageStarted(view: WebView?, url: String?,
                                   favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(webView: WebView?,
                                            resourceRequest: WebResourceRequest): WebResourceResponse? {
            // Forwards to the string overload so both request paths share one interception route.
            return shouldInterceptRequest(webView, resourceRequest.url.toString())
        }

        /**
         * Returning null lets the WebView fetch the resource itself; that happens when there is no
         * session or the session client supplies no response.
         */
        override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
            var webResourceResponse: WebResourceResponse? = null
            val currentSession = activity.sonicSession
            currentSession?.let {
                webResourceResponse =
                    currentSession.sessionClient.requestResource(url) as WebResourceResponse?
            }
            return webResourceResponse
        }

        override fun onReceivedError(view: WebView?,
                                     request: WebResourceRequest?,
                                     error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // A load error on the main document replaces the WebView with the failure view.
            if (request?.isForMainFrame == true) {
                activity.switchView(1)
            }
        }
    }

    /**
     * Used in mode 2 through ConnectionInterceptor. Its overrides give fixed answers: b() returns
     * 200, e() returns -1, f() a constant tag, c() an empty map, and g() returns the inherited
     * stream c as it is.
     */
    internal class OfflinePkgSessionConnection(session: SonicSession?, intent: Intent?) :
        SonicSessionConnection(session, intent) {
        /**
         * Closes the inherited stream if present; an IOException is printed and does not
         * propagate.
         */
        override fun a() {
            c?.let {
                try {
                    c.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        override fun b(): Int {
            return 200
        }

        override fun e(): Int {
            return -1
        }

        override fun g(): BufferedInputStream? {
            return c
        }

        override fun f(): String? {
            return "eTag"
        }

        override fun c(): Map<String, List<String>>? {
            return HashMap(0)
        }

    }

    private class ConnectionInterceptor(private val activity: WebViewActivity) :
        com.tencent.sonic.sdk.SonicSessionConnectionInterceptor() {

        /**
         * Each call builds a new OfflinePkgSessionConnection over the given session and intent.
         */
        override fun getConnection(session: SonicSession?, intent: Intent?): SonicSessionConnection {
            val connection = OfflinePkgSessionConnection(session, intent)
            val weakActivity = WeakReference(activity)
            return connection
        }
    }

    private class CacheInterceptor : SonicCacheInterceptor() {
        override fun a() {
        }
    }

    private class ProgressClient(private val activity: WebViewActivity) :
        WebChromeClient() {
        /**
         * Progress 100 hides the bar; any lower value, for example 40, shows it with progress set
         * to 40.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 100) {
                activity.bindingDelegate.a().progressBar.visibility = View.GONE
            } else {
                activity.bindingDelegate.a().progressBar.visibility = View.VISIBLE
                activity.bindingDelegate.a().progressBar.progress = newProgress
            }
        }

    }
}
