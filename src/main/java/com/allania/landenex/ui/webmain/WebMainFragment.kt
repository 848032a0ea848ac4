/*
 * Hosts a WebView in which the user signs in to, logs out of or removes a streaming platform, and
 * turns what the page reports into platform records and app events. A WebEvent picks the flow. It
 * is read from app cache in initView or delivered later by a GoWebEvent. For most flows
 * scheduleLoginCheck starts RxTimerUtil, and onTick asks the page for its login state through the
 * JS bridge. The answer returns as a Message to handler, which completes a login through
 * dealPlatformResult or drives a logout towards onLogoutSuccess. Twitch instead ends on a
 * localhost redirect whose code goes to the view model, and the resulting state feeds
 * dealPlatformResult.
 */
package com.allania.landenex.ui.webmain

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.databinding.FragmentWebMainBinding
import com.allania.landenex.event.AddPlatformEvent
import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.event.WebLogoutEvent
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.dialog.searchplatform.SearchPlatformActivity
import com.allania.landenex.ui.web.JsEchoApi
import com.allania.landenex.ui.web.WebJsInjectManager
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.ui.web.WebkitCookieUtil
import com.allania.landenex.utils.PlatformHelper
import com.component.dxutilcode.lib.utils.AppUtils
import com.cylalia.base.utils.ActivityManager
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.finishActivity
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.isEmptyText
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.matchesStoredEmail
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.putRule
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.TransitionAnim
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.RulesRepository
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.utils.RxTimerUtil
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.enums.PlatformType
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.web.LoginStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

import app.input.AppHelper

import wendu.dsbridge.DWebView

/**
 * Registered with ARouter under this path; it is also the RxTimerUtil tick target, so the shared
 * timer calls onTick on this instance.
 */
@Route(path = "/platform/ui/fragment/WebMainFragment")
class WebMainFragment : BaseFragment<FragmentWebMainBinding>(), RxTimerUtil.IRxNext {
    /**
     * Derived in initWebView from platformInfo.platformName; UNDEFINED when no platform is known.
     */
    var platformType: PlatformType? = null
    /**
     * The platform being signed in or out; the handler and dealPlatformResult change its login
     * fields in place, and dealPlatformResult sets it to null once a login with code 0 or 1
     * completes.
     */
    var platformInfo: PlatformInfo? = null
    /**
     * Set true only when the page reports a non-empty username; reset to false by
     * dealPlatformResult.
     */
    var loggedIn = false
    /**
     * Last value seen by onProgressChanged, kept so that reaching 100 is logged once per load.
     */
    var progress = 0
    /**
     * In the ACTION_FROM_KEY flow this string is loaded directly as the URL.
     */
    var searchKeyword = ""
    /**
     * Selects the flow for initView, onTick, the handler and the page callbacks; set to UNDEFINED
     * when a flow ends so later ticks and callbacks fall through.
     */
    var webEvent: WebEvent? = WebEvent.UNDEFINED
    var currentUrl: String? = ""
    var pendingCacheClear = false // 待清理缓存标记
    /**
     * Counts logout retries in the handler's LOGOUT branch; once it is past 15 the logout is
     * reported as failed.
     */
    var loginRetryCount = 0
    /**
     * Its state carries the platform produced from a submitted Twitch authorisation code.
     */
    val viewModel by viewModel<WebMainViewModel>()
    val rulesRepository: RulesRepository by inject()

    /**
     * Sets the progress colour, listens for GoWebEvent to restart the page with a new flow, and
     * watches view model state for platforms created from an authorisation code.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.webProgress.setColor(Color.parseColor("#C630A9"))
        observeOn<GoWebEvent> {
            LogKit.v("goWebEvent： %s", toJson(it))
            // The event's fields are copied before initWebView because initWebView reads
            // platformInfo to choose the user agent setup.
            this.webEvent = it.event
            this.platformInfo = it.platformInfo
            searchKeyword = it.searchKey
            initWebView()
            // Logout and delete from settings reopen the login page and poll it; a page that still
            // reports a user makes the handler call the page's logout.
            if (webEvent == WebEvent.ACTION_FROM_SETTING_LOGOUT || webEvent == WebEvent.ACTION_FROM_SETTING_DELETE) {
                pendingCacheClear = true // 需要清理缓存标识，在 onPageStarted 生命周期处理
                scheduleLoginCheck(webEvent)
                // 判断是否只有一个平台
                if (PlatformManager.query().size == 1) {
                    // With only one stored platform, its cache is wiped and success is reported at
                    // once without waiting for the page; onLogoutSuccess resets webEvent to
                    // UNDEFINED, so the delete check below does not publish a second time.
                    clearWebData(true)
                    onLogoutSuccess()
                }
                // A platform already marked logged out needs no page logout when it is being
                // deleted, so DELETE_SUCCESS is published straight away.
                if (platformInfo?.isLogin == false) {
                    if (webEvent == WebEvent.ACTION_FROM_SETTING_DELETE) {
                        onLogoutSuccess()
                    }
                }
                when {
                    // Twitch uses its own login URL; otherwise a null platform or loginPage loads
                    // an empty URL.
                    PlatformHelper.isTwitch(platformInfo?.platformName) -> {
                        binding.webView.loadUrl(PlatformHelper.getTwitchLoginUrl())
                    }

                    else -> {
                        binding.webView.loadUrl(platformInfo?.loginPage ?: "")
                    }
                }
            } else {
                scheduleLoginCheck(webEvent)
            }
        }
        // A non-null platformInfo in state comes from submitToken after the Twitch redirect and is
        // registered with its website and account.
        viewModel.observe(this, state = { state ->
            state.platformInfo?.let { platform ->
                LogKit.e("onStreamKeySuccess: " + toJson(platform))
                dealPlatformResult(platform.website, platform.account)
            }
        })
    }

    override fun createBinding(): FragmentWebMainBinding {
        return FragmentWebMainBinding.inflate(layoutInflater)
    }

    /**
     * Stops the shared polling timer so no tick reaches a fragment without a view, then finishes
     * one WebMainActivity that is not already finishing.
     */
    override fun onDestroyView() {
        LogKit.v("onDestroyView: $this")
        super.onDestroyView()
        RxTimerUtil.cancel()
        ActivityManager.getInstance().apply {
            // Keys are copied to an array first because the loop removes entries from the same map
            // it walks.
            val appTaskKeys = activities.keys.toTypedArray()
            for (key in appTaskKeys) {
                val activity = activities[key]
                if (activity != null) {
                    if (!activity.isFinishing && activity.javaClass == WebMainActivity::class.java) {
                        activity.finish()
                        activities.remove(key)
                        // Only the first matching activity is finished and removed.
                        break
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        LogKit.v("onDetach")
    }

    override fun onPause() {
        super.onPause()
        LogKit.v("onPause")
    }

    /**
     * Applies only to a fragment with the SettingWebMainFragment tag: if the signed-in app user
     * differs from the stored last-login email, session cookies and the WebView cache are dropped
     * so the previous user's platform sessions are not reused.
     */
    override fun onResume() {
        super.onResume()
        val loginBean = WearData.getInstance().userSession.userLoginBean
        if (this.tag == "SettingWebMainFragment" && loginBean != null &&
            !loginBean.userEmail.matchesStoredEmail()
        ) {
            LogKit.e("最后一次登录邮箱是与当前用户不一致，清除页面缓存")
            CookieManager.getInstance().removeSessionCookies(null)
            CookieManager.getInstance().flush()
            binding.webView.clearCache(true)
            // Storing the new email makes the mismatch check pass on later resumes until the user
            // changes again.
            MMKVStore.saveLastLoginEmail(loginBean.userEmail)
        }
    }

    /**
     * Called on each RxTimerUtil tick with the tick count the timer passes in.
     */
    override fun onTick(number: Long) {
        LogKit.v("doNext number: %s, currentUrl: %s, loginStatus: %s", number, currentUrl, loggedIn)
        webEvent?.let {
            when (it) {
                WebEvent.ACTION_FROM_LIST, WebEvent.TO_LOGIN -> {
                    // Asks the page for its login state; the answer arrives in handler as
                    // GET_LOGIN_STATE.
                    binding.webView.getLoginState()
                }

                WebEvent.ACTION_FROM_SETTING_LOGOUT, WebEvent.ACTION_FROM_SETTING_DELETE -> {
                    // From tick 31 onward, when the count first exceeds 30, polling stops and
                    // onLogoutSuccess publishes the success event and resets webEvent.
                    if (number > 30) {
                        RxTimerUtil.cancel()
                        binding.apply {
                            onLogoutSuccess()
                        }
                    }
                    binding.webView.getLoginState()
                }

                else -> {}
            }
        }
    }

    /**
     * Close always finishes the host activity; back walks the WebView history first and finishes
     * only when no history is left.
     */
    override fun initListener() {
        binding.apply {
            navCloseImage.onClick {
                finishActivity(WebMainActivity::class.java)
            }
            navBackImage.onClick {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finishActivity(WebMainActivity::class.java)
                }
            }
        }
    }

    /**
     * Reads the flow, platform and search text that the opener left in app cache data, enables
     * overview zoom and wide viewports, and starts the flow that matches webEvent.
     */
    override fun initView() {
        val appCacheData = getAppCacheData()
        // The as? casts leave each field null, or the keyword empty, when a key is missing or
        // holds another type.
        platformInfo = appCacheData.get("extras_platform_data") as? PlatformInfo
        webEvent = appCacheData.get("event_type") as? WebEvent
        searchKeyword = appCacheData.get("search_content") as? String ?: ""

        LogKit.v("WebMainFragment webEvent: %s", toJson(webEvent))

        // 设置WebView
        val ws = binding.webView.settings
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
        ws.builtInZoomControls = true
        ws.displayZoomControls = true

        initWebView()

        when (webEvent) {
            // Search flow: the platform's login data is cleared and the keyword is loaded as a
            // URL; no polling is scheduled, which matches scheduleLoginCheck's early return for
            // this event.
            WebEvent.ACTION_FROM_KEY -> {
                platformInfo?.apply {
                    isLogin = false
                    account = ""
                    rtmpToken = ""
                    obsUrl = ""
                    obsToken = ""
                }
                TrackerManager.trackPage(PageTrackEvent.SETTINGS_GOOGLE_SEARCH, PageStatus.IN)
                binding.webView.loadUrl(searchKeyword)
            }

            // Login from the platform list: the flag makes onPageStarted clear cookies for the
            // first page start, and clearWebData(false) removes this site's cookies, form data and
            // history but keeps the HTTP cache.
            WebEvent.ACTION_FROM_LIST -> {
                pendingCacheClear = true // 需要清理缓存标识，在 onPageStarted 生命周期处理
                clearWebData(false)
                platformInfo?.apply {
                    isLogin = false
                    account = ""
                    rtmpToken = ""
                    obsUrl = ""
                    obsToken = ""
                }
                TrackerManager.trackPage(PageTrackEvent.SETTINGS_PLATFORM_LOGIN, PageStatus.IN)
                when {
                    // Twitch gets no polling; its login ends at the localhost redirect handled in
                    // onPageStarted.
                    PlatformHelper.isTwitch(platformInfo?.platformName) -> {
                        binding.webView.loadUrl(PlatformHelper.getTwitchLoginUrl())
                    }

                    else -> {
                        binding.webView.loadUrl(platformInfo?.loginPage ?: "")
                        scheduleLoginCheck(webEvent)
                    }
                }
            }

            // Same as the list flow, except that the stored platform's login fields are left as
            // they are.
            WebEvent.TO_LOGIN -> {
                pendingCacheClear = true // 需要清理缓存标识，在 onPageStarted 生命周期处理
                clearWebData(false)
                TrackerManager.trackPage(PageTrackEvent.SETTINGS_PLATFORM_LOGIN, PageStatus.IN)
                when {
                    PlatformHelper.isTwitch(platformInfo?.platformName) -> {
                        binding.webView.loadUrl(PlatformHelper.getTwitchLoginUrl())
                    }

                    else -> {
                        binding.webView.loadUrl(platformInfo?.loginPage ?: "")
                        scheduleLoginCheck(webEvent)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Starts login polling one second after the call, except for the search flow and Twitch, which
     * never poll.
     */
    fun scheduleLoginCheck(webEvent: WebEvent?) {
        if (webEvent == WebEvent.ACTION_FROM_KEY) return
        if (PlatformHelper.isTwitch(platformInfo?.platformName)) return
        // 延迟一秒后开始轮询登录状态
        runDelayed(1000L) { RxTimerUtil.start(this) }
    }

    // 清理页面缓存
    fun clearWebData(clearCache: Boolean) {
        // A null platform gives an empty website, and that empty string is what removeCookies
        // receives.
        val website = platformInfo?.website ?: ""
        WebkitCookieUtil.removeCookies(website) // 清理指定域名Cookie
        binding.webView.apply {
            // Only the single-platform logout passes true; the login flows keep the cache.
            if (clearCache) clearCache(true) // 清理缓存
            clearFormData() // 清理表单
            clearHistory() // 清理历史记录
            clearMatches() // 清理页面匹配
        }
    }

    /**
     * Completes a login: it registers the site with PlatformHelper, adds a rule if none matches,
     * records tracking, routes onward according to where the flow started, closes the web screen
     * and resets this fragment's state; an empty website returns at once.
     */
    fun dealPlatformResult(website: String, username: String) {
        if (website.isEmpty()) return

        // The result is a triple of code, site string and extra data; only codes 0 and 1 go on,
        // and any other code leaves the state and the timer as they were.
        val result = PlatformHelper.addPlatform(website, username, platformInfo)
        val resultCode = result.first
        if (resultCode == 0 || resultCode == 1) {
            // 规则配置同步
            val rule = rules.firstOrNull { result.second.contains(it.site) }
            // A rule matches when the returned site string contains its site; with no match, a new
            // rule list is built from the result and saved as JSON.
            if (rule == null) {
                val rulesJsonArray = putRule(result.second, result.third)
                val flow = RulesRepository.saveConfig(listToJson(rulesJsonArray))
                // The flow returned by saveConfig is collected with an empty body, which discards
                // its values, in an AppScope built without a lifecycle owner rather than in the
                // fragment's own scope.
                AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                    flow.collect { }
                }
            }

            // 记录平台登录成功
            if (webEvent == WebEvent.ACTION_FROM_LIST) {
                // List logins record both the search success event and the platform success event.
                TrackerManager.trackEvent(
                    TrackEvent.SETTINGS_PLATFORM_SEARCH_SUCCESS,
                    PlatformHelper.getPlatformKey(website), "", ""
                )
                TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_SUCCESS, PlatformHelper.getPlatformKey(website), "", "")
            }
            // Login success is tracked only when the TO_LOGIN flow was opened from
            // NavMoreDialogFragment.
            if (webEvent == WebEvent.TO_LOGIN && "NavMoreDialogFragment" == webEvent?.fromPage) {
                TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_LOGIN_SUCCESS, PlatformHelper.getPlatformKey(website), username, "")
            }
            // Code 0 also posts AddPlatformEvent and closes the search screen, with extra steps
            // that depend on the from_page value in app cache.
            if (resultCode == 0) {
                val fromPage = getAppCacheData().get("from_page") as? PlatformActionFromPage
                fromPage?.also {
                    when (fromPage) {
                        is PlatformActionFromPage.Home -> {
                            TrackerManager.trackEvent(TrackEvent.HOME_ADD_PLATFORM_SUCCESS)
                            // The persisted flag is cleared before navigating, so the rules screen
                            // opens only for the first platform added this way; action_type 2 is
                            // passed to it.
                            if (MMKVStore.needOpenRulesSettingFromHome) {
                                MMKVStore.needOpenRulesSettingFromHome = false
                                finishActivity(WebMainActivity::class.java)
                                navigateTo(null, "/login/activity/RulesConfigActivity", TransitionAnim(),
                                    "extras_platform" to (platformInfo?.platformName ?: ""),
                                    "action_type" to 2)
                            }

                            // Hands the rules-setting tip to the home screen through a one-shot
                            // app cache value and clears the persisted flag.
                            if (MMKVStore.getNeedShowHomeGuideRuleSetting()) {
                                MMKVStore.clearNeedShowHomeGuideRuleSetting()
                                getAppCacheData().setOnce("home_rules_setting_tips" to true)
                            }
                        }
                        is PlatformActionFromPage.NavMoreDialog -> {
                            // From the nav dialog, the web screen is closed early only when the
                            // tip flag was pending.
                            if (MMKVStore.getNeedShowHomeGuideRuleSetting()) {
                                MMKVStore.clearNeedShowHomeGuideRuleSetting()
                                getAppCacheData().setOnce("home_rules_setting_tips" to true)
                                finishActivity(WebMainActivity::class.java)
                            }
                        }
                        else -> {}
                    }
                }
                // 聚合登录成功的回调
                WearUtil.postEvent(AddPlatformEvent(website, username, fromPage))
                finishActivity(SearchPlatformActivity::class.java)
            }
            // Reached for code 0 and code 1 alike.
            finishActivity(WebMainActivity::class.java)

            RxTimerUtil.cancel()
            if (webEvent == WebEvent.ACTION_FROM_KEY) {
                // 退出Google搜索页
                TrackerManager.trackPage(PageTrackEvent.SETTINGS_GOOGLE_SEARCH, PageStatus.OUT)
            }
            // 退出登录页
            TrackerManager.trackPage(PageTrackEvent.SETTINGS_PLATFORM_LOGIN, PageStatus.OUT)

            // State is reset after the screen is asked to close, so later bridge callbacks find no
            // platform and an UNDEFINED event.
            binding.webView.stopLoading()
            searchKeyword = ""
            webEvent = WebEvent.UNDEFINED
            platformInfo = null
            currentUrl = ""
            loggedIn = false
        }
    }

    /**
     * Clears the platform's login fields and publishes the logout or delete success that matches
     * webEvent, then stops polling and sets webEvent to UNDEFINED; for any other event only the
     * clearing, cancel and reset happen.
     */
    fun onLogoutSuccess() {
        platformInfo?.apply {
            isLogin = false
            account = ""
            rtmpToken = ""
            obsUrl = ""
            obsToken = ""
        }
        when (webEvent) {
            // 聚合退出登录成功的回调
            WebEvent.ACTION_FROM_SETTING_LOGOUT -> {
                publishEvent(WebLogoutEvent(WebEvent.LOGOUT_SUCCESS, platformInfo))
            }

            WebEvent.ACTION_FROM_SETTING_DELETE -> {
                publishEvent(WebLogoutEvent(WebEvent.DELETE_SUCCESS, platformInfo))
            }

            else -> {}
        }
        RxTimerUtil.cancel()
        webEvent = WebEvent.UNDEFINED
    }

    /**
     * Receives results from the DWebView bridge on the main looper; msg.obj carries the page's
     * answer as text, and the event_type entry in msg.data says which call it answers.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val result = msg.obj.toString()
            val eventType = msg.data.getSerializable("event_type") as? WebCallbackEvent
            LogKit.v("mHandler WebCallbackEvent: %s", eventType)
            eventType?.let {
                when (it) {
                    // Any non-empty token result stops polling.
                    WebCallbackEvent.GET_RTMP_TOKEN -> {
                        if (result.isNotEmpty()) {
                            RxTimerUtil.cancel()
                        }
                    }

                    // The result is parsed as a JSON object; a missing username key makes
                    // runCatching fail and nothing happens, as with an empty name, while a
                    // username of abc marks the platform logged in with account abc.
                    WebCallbackEvent.GET_LOGIN_STATE -> {
                        LogKit.v("mHandler username: %s", result)
                        val json = JSONObject(result)
                        runCatching { json.getString("username") }.onSuccess { username ->
                            if (!username.isEmptyText()) {
                                loggedIn = true
                                platformInfo?.apply {
                                    isLogin = true
                                    account = username
                                }
                                RxTimerUtil.cancel()
                                when (webEvent) {
                                    // For logout and delete, a signed-in page means the session is
                                    // still live, so the page's logout is called; its answer comes
                                    // back in the LOGOUT branch.
                                    WebEvent.ACTION_FROM_SETTING_LOGOUT, WebEvent.ACTION_FROM_SETTING_DELETE -> {
                                        binding.webView.logout()
                                    }

                                    // List logins are registered straight from the username the
                                    // page reported.
                                    WebEvent.ACTION_FROM_LIST -> dealPlatformResult(
                                        platformInfo?.website ?: "", username)

                                    WebEvent.TO_LOGIN -> {
                                        // taken before dealPlatformResult, which clears platformInfo
                                        val loggedInPlatform = platformInfo
                                        dealPlatformResult(platformInfo?.website ?: "", username)
                                        publishEvent(LiveEvent(WebEvent.LOGIN_SUCCESS, loggedInPlatform, ""))
                                        finishActivity(WebMainActivity::class.java)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    // An unparsable result only hides loading, an empty name triggers a retry, and
                    // a non-empty name is treated as success.
                    WebCallbackEvent.LOGOUT -> {
                        LogKit.v("mHandler LOGOUT: %s", result)
                        val status: LoginStatus? = JSONUtils.fromJson<LoginStatus>(result)

                        // 参数安全验证
                        if (status == null) {
                            hideLoading()
                        } else if (status.name.isNullOrEmpty()) {
                            // Retries run one second apart and the count is checked before it is
                            // raised, so answers at counts 0 through 15 are retried; the answer at
                            // count 16 publishes LOGOUT_FAILED, blanks the page and ends the flow.
                            if (loginRetryCount > 15) {
                                hideLoading()
                                publishEvent(WebLogoutEvent(WebEvent.LOGOUT_FAILED, platformInfo))
                                webEvent = WebEvent.UNDEFINED
                                binding.webView.loadUrl("about:blank")
                            } else {
                                // 一秒后重试退出登录
                                runDelayed(1000L) { binding.webView.logout() }
                                loginRetryCount++
                            }
                        } else {
                            onLogoutSuccess()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Wires the bridge handler, the JS object exposed as swift, the WebView and Chrome clients,
     * and the platform-specific setup; it runs from initView and again on each GoWebEvent, and
     * depends on platformInfo already being set.
     */
    fun initWebView() {
        binding.apply {
            // Bridge results are posted to handler, which is bound to the main looper, so
            // handleMessage runs on the main thread.
            this@WebMainFragment.handler.let(webView::setHandler)

            // 接口供 javascript 调用
            webView.addJavascriptObject(JsEchoApi(), "swift")

            // 开启调试功能 (debug builds only)
            DWebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
            webView.setEnableCornerRadius(false)
            webView.webViewClient = object : WebViewClient() {
                // On finish the progress UI completes and the URL is recorded; outside the search
                // flow the dsBridge and stream-master-mobile scripts are injected, and a missing
                // script is sent as an empty string.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.titleText.text = view?.title ?: ""
                    LogKit.v("setWebViewClient onPageFinished view url: %s", view?.url ?: "")
                    LogKit.v("setWebViewClient onPageFinished url: %s", url)
                    LogKit.v("setWebViewClient onPageFinished getCookie: %s", WebkitCookieUtil.getCookie(view?.url ?: ""))

                    binding.webProgress.setWebProgress(100)
                    binding.webLoadingBar.hide()
                    currentUrl = view?.url ?: ""
                    if (webEvent != WebEvent.ACTION_FROM_KEY) {
                        with(binding.webView) {
                            WebJsInjectManager.jsContents.apply {
                                dispatchJavascriptCall(this["dsBridge"] ?: "")
                                binding.webView.dispatchJavascriptCall(this["stream-master-mobile"] ?: "")
                            }
                        }
                    }

                    // 记录当前页面地址
                    if (!isToDisguise()) {
                        // The URL is stored under no_unlock_url only when isToDisguise() is false.
                        getAppCacheData().set("no_unlock_url" to (view?.url ?: ""))
                    }
                }

                // Clears cookies on the first page start after a login, logout or delete flow
                // begins, then checks for the Twitch redirect.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    LogKit.v("setWebViewClient onPageStarted url: %s", url)
                    LogKit.v("setWebViewClient onPageStarted getCookie: %s", WebkitCookieUtil.getCookie(view?.url))
                    if (webEvent != null && pendingCacheClear) {
                        when (webEvent) {
                            WebEvent.ACTION_FROM_LIST,
                            WebEvent.ACTION_FROM_SETTING_LOGOUT,
                            WebEvent.ACTION_FROM_SETTING_DELETE,
                            WebEvent.TO_LOGIN
                            -> {
                                WebkitCookieUtil.clearWebViewCookies(binding.webView, view?.url ?: "")
                                // Resetting the flag makes the clear one-shot, so redirects during
                                // sign-in keep the cookies they set.
                                pendingCacheClear = false
                            }
                            else -> {}
                        }
                    }
                    currentUrl = view?.url ?: ""
                    if (url != null && url.startsWith("http://localhost")) {
                        // Twitch 授权成功
                        var code = ""
                        if (url.isNotEmpty()) {
                            code = Uri.parse(url).getQueryParameter("code") ?: ""
                        }
                        LogKit.v("Twitch Authorization code: %s", code)
                        viewModel.submitToken(code, false)
                        binding.webView.gone()

                        binding.webProgress.setWebProgress(100)
                        binding.webLoadingBar.hide()
                    } else {
                        binding.webProgress.show()
                        binding.webLoadingBar.show()
                    }
                }

                // Cancelling the handler stops loading any page whose certificate check fails; no
                // error is shown here.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                // Falls back to a 1x1 ALPHA_8 bitmap when the default poster is null.
                override fun getDefaultVideoPoster(): Bitmap {
                    return super.getDefaultVideoPoster()
                        ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                }

                // JS alerts are logged and cancelled; returning true means no dialog is shown.
                override fun onJsAlert(view: WebView, url: String, message: String?, result: JsResult): Boolean {
                    if (message != null) {
                        LogKit.e("onJsAlert message: %s", message)
                    }
                    result.cancel()
                    return true
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.webProgress.setProgress(newProgress)
                    binding.webLoadingBar.setProgress(newProgress)
                    // Logs only on the step up to 100; a repeated 100 equals progress and is not
                    // logged again.
                    if (newProgress == 100 && progress != newProgress) {
                        LogKit.e("onProgressChanged newProgress: %s, 页面【%s】加载完成", newProgress, view.url)
                    }
                    progress = newProgress
                }
            }

            // Reset on each call so that a missing platform yields UNDEFINED rather than the
            // previous platform's type.
            platformType = PlatformType.UNDEFINED
            platformInfo?.let {
                platformType = PlatformHelper.getPlatformType(it.platformName ?: "")
            }
            // BONGA pages get a fixed user agent; TESTBED is handed to WebViewHelper with the
            // decrypted platform value.
            when (platformType) {
                PlatformType.BONGA -> {
                    webView.setUserAgent("bongacam android/mobile")
                }
                PlatformType.TESTBED -> {
                    webView.apply { WebViewHelper.setupPlatform(this, platformType?.platform?.decryptString()) }
                }
                else -> {}
            }
        }
    }

    companion object {
        const val NO_ARG = 0
    }
}
