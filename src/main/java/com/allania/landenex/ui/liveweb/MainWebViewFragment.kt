/*
 * Hosts one DSBridge web view, binding.webViewRtmp, which loads a streaming platform's site and
 * drives the page through bridge calls. Each stream info from the activity-scoped view model
 * reconfigures the web view and then, by its web event, loads the site, opens the live room,
 * pushes toy rules or resets to a blank page. Event-bus observers pass private-show, chat,
 * toy-status and client-to-web events to handler methods on the same web view, while page
 * callbacks come back through mHandler on the main looper. The fields pendingWebEvent,
 * liveRoomPending and lastChatUuid are shared across these observers and with the client objects
 * given this fragment.
 */
package com.allania.landenex.ui.liveweb

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged

import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.databinding.FragmentMainWebViewBinding
import com.allania.landenex.event.ChatEvent
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.PrivateShowEndEvent
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.ui.web.CallToWebEvent
import com.allania.landenex.ui.web.JsEchoApi
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.ui.web.WebkitCookieUtil
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.isBlankString
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.enums.PlatformType

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

import wendu.dsbridge.DWebView

@Route(path = "/platform/ui/fragment/MainWebViewFragment")
class MainWebViewFragment : BaseFragment<FragmentMainWebViewBinding>() {

    /**
     * activityViewModels scopes this to the host activity, so streamInfo, rotation and rtmpSuccess
     * are the activity's shared instances, not per-fragment copies.
     */
    internal val mainWebViewModel by activityViewModels<MainWebViewViewModel>()

    private val toyViewModel: ToyViewModel by viewModel()

    /**
     * Builds a throwaway WebView only to read the system default user agent. Because of
     * requireContext, the first read must happen while attached; later initWebView calls reuse the
     * cached string.
     */
    private val defaultUserAgent: String by lazy {
        WebView(requireContext()).settings.userAgentString
    }

    // Extra request headers sent when loading the platform's live page.
    internal val extraHeaders: MutableMap<String, String> = mutableMapOf(
        "Sec-Ch-Ua-Mobile" to "?0",
        "Sec-Ch-Ua" to "",
    )

    /**
     * Stays true until a GOTO_LIVE_ROOM has been acted on, so repeated stream infos or LiveEvents
     * don't open the room again; only an UNDEFINED event sets it back.
     */
    private var liveRoomPending = true
    /**
     * Holds the uuid of the last chat event seen, so a re-delivered event with the same uuid is
     * not sent to the page twice.
     */
    private var lastChatUuid = ""
    /**
     * Registered with the web view through setHandler, so page callbacks arrive here on the main
     * thread, where touching binding is allowed.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val data = msg.obj.toString()
            val realData = if (data.isBlankString()) "" else data
            @Suppress("DEPRECATION")
            val event = msg.data.getSerializable("event_type") as WebCallbackEvent
            LogKit.v("MainWebViewFragment mHandler WebCallbackEvent: %s", event)
            LogKit.e("MainWebViewFragment mHandler data: %s", realData)
            when (event) {
                WebCallbackEvent.SWITCH_TO_DESKTOP_SITE -> {
                    // The desktop-site switch is queued 500 ms later on this same handler, not run
                    // inside the callback.
                    postDelayed(
                        {
                            binding.webViewRtmp.switchToDesktopSite()
                        },
                        500
                    )
                }

                else -> {}
            }
        }
    }


    /**
     * The last platform received from streamInfo; initWebView reads it to choose the user agent.
     */
    internal var platformInfo: PlatformInfo? = null
    internal var isLoaded = false
    /**
     * Records what the page is expected to do next. LIVE_NEXT, GOTO_LIVE_ROOM and LiveEvent set
     * it; UNDEFINED clears it.
     */
    internal var pendingWebEvent = WebEvent.UNDEFINED
    private var webEvent: WebEvent? = null
    internal var accountName: String = ""
    private var platformType: PlatformType? = null

    internal var loadCount = 0

    override fun initData(bundle: Bundle?) {
        mainWebViewModel.streamInfo.observe(this) {
            LogKit.e("streamInfo: ${JSONUtils.toJson2(it)}")
            // A null stream info is ignored, so the previous platform and events stay in place.
            if (it == null) return@observe
            webEvent = it.webEvent
            platformInfo = it.platformInfo
            val platformAccount = platformInfo?.account ?: ""
            // Runs before any action so the handler, clients and user agent match the platformInfo
            // just set.
            initWebView()
            // Twitch skips all web-event handling and loads the site without extraHeaders.
            if (PlatformHelper.isTwitch(platformInfo?.platformName ?: "")) {
                binding.webViewRtmp.loadUrl(platformInfo?.website ?: "")
                return@observe
            }
            webEvent?.let { event ->
                when (event) {
                    WebEvent.GO_LIVE -> {
                        platformInfo?.let { info ->
                            platformType = PlatformHelper.getPlatformType(info.platformName)
                            accountName = platformInfo?.account ?: ""
                            LiveTrackerManager.updateLivingSession(
                                camSite = info.platformName,
                                modelName = accountName
                            )
                            // Only the STRIP platform gets toy rules pushed when going live.
                            if (platformInfo?.platformName == PlatformType.STRIP.platform) {
                                binding.webViewRtmp.handlePushPlatformRule(
                                    MainWebViewViewModel.buildToyRulesJson(info.platformName)
                                )
                            }
                        }
                    }

                    WebEvent.LIVE_NEXT -> {
                        pendingWebEvent = it.webEvent ?: WebEvent.LIVE_NEXT
                        // The cookie is set before loadUrl so the first request to the site can
                        // carry it.
                        if (platformInfo?.platformName == getCamPlatform()) {
                            WebkitCookieUtil.setCookie(
                                platformInfo?.website ?: "",
                                platformInfo?.urlCookie
                            )
                        }
                        binding.webViewRtmp.loadUrl(platformInfo?.website ?: "", extraHeaders)
                    }

                    WebEvent.GOTO_LIVE_ROOM -> {
                        pendingWebEvent = it.webEvent ?: WebEvent.GOTO_LIVE_ROOM
                        if (pendingWebEvent == WebEvent.GOTO_LIVE_ROOM && liveRoomPending) {
                            // gotoLiveRoom() is called while building the argument, and its result
                            // is passed to runDelayed with zero delay; the flag below then blocks
                            // another jump.
                            runDelayed(0L, gotoLiveRoom())
                            liveRoomPending = false
                        }
                    }

                    // Full reset: clears pending state, re-arms liveRoomPending, closes STRIP
                    // rules, forces portrait and blanks the page.
                    WebEvent.UNDEFINED -> {
                        pendingWebEvent = WebEvent.UNDEFINED
                        webEvent = null
                        liveRoomPending = true
                        if (platformInfo?.platformName == PlatformType.STRIP.platform) {
                            binding.webViewRtmp.handleClosePlatformRule()
                        }
                        mainWebViewModel.rotation.value = Rotation.PORTRAIT
                        binding.webViewRtmp.loadUrl("about:blank")
                    }

                    else -> {}
                }
            }
        }

        observeOn<LiveEvent> {
            // For Cb or testbed platforms, a live-room request is handled by switching to the
            // desktop site rather than loading a URL; liveRoomPending is then cleared so the
            // stream-info path won't repeat it.
            if (PlatformHelper.isCbOrTestbed(platformInfo?.platformName) && it.event == WebEvent.GOTO_LIVE_ROOM) {
                pendingWebEvent = it.event
                accountName = platformInfo?.account ?: ""
                LogKit.e("accountName: %s", accountName)
                binding.webViewRtmp.switchToDesktopSite()
                liveRoomPending = false
            }
        }

        observeOn<PrivateShowEvent> {
            // The username falls back to an empty string when content is null.
            val (event, content) = it
            when (event) {
                WebCallbackEvent.HANDLE_ACCEPT_PRIVATE -> {
                    LogKit.e("handle_accept_private")
                    binding.webViewRtmp.handleAcceptPrivate(content?.username ?: "")
                }

                WebCallbackEvent.HANDLE_REFUSE_PRIVATE -> {
                    LogKit.e("handle_refuse_private")
                    binding.webViewRtmp.handleRefusePrivate(content?.username ?: "")
                }

                WebCallbackEvent.HANDLE_BACK_BROADCAST -> {
                    LogKit.e("handle_back_broadcast")
                    binding.webViewRtmp.handleBackBroadcast()
                }

                WebCallbackEvent.HANDLE_END_PRIVATE -> {
                    LogKit.e("handle_end_private")
                    binding.webViewRtmp.handleEndPrivate()
                }

                else -> {}
            }
        }

        // distinctUntilChanged drops back-to-back equal events, and the uuid checks below also
        // skip an event whose uuid matches the last one handled, even if other fields differ.
        SharedFlowBus.observeEvent(ChatEvent::class.java)
            .distinctUntilChanged()
            .observe(this) {
                when (it.event) {
                    WebCallbackEvent.HANDLE_SEND_PRIVATE_MSG -> {
                        if (it.uuid == lastChatUuid) return@observe
                        LogKit.e("handle_send_private_msg")
                        binding.webViewRtmp.handleSendPrivateMsg(it.userId ?: "", it.chatMessage.msg)
                    }

                    WebCallbackEvent.HANDLE_SEND_COMMON_MSG -> {
                        if (it.uuid == lastChatUuid) return@observe
                        LogKit.e("send_message")
                        binding.webViewRtmp.handleSendCommonMsg(it.chatMessage.msg)
                    }

                    else -> {}
                }
                // Updated for every event that reaches this point, including types that send
                // nothing.
                lastChatUuid = it.uuid
            }

        toyViewModel.observe(this, state = {
            when (it.toyStatus) {
                // Any connect or disconnect rebuilds the STRIP rules and pushes them again, so the
                // page gets rules built after the status change.
                ToyStatus.CONNECTED, ToyStatus.DISCONNECTED -> {
                    if (platformInfo?.platformName == PlatformType.STRIP.platform) {
                        binding.webViewRtmp.handlePushPlatformRule(
                            MainWebViewViewModel.buildToyRulesJson(
                                platformInfo?.platformName ?: ""
                            )
                        )
                    }
                }

                else -> {}
            }
        })
        observeOn<PrivateShowEndEvent> {
            binding.webViewRtmp.handleCloseVideo()
        }

        // Client-to-web calls are handed to ClientToWebEventHandler, which gets this fragment and
        // its internal fields.
        observeOn<CallToWebEvent>(ClientToWebEventHandler(this))
    }

    override fun createBinding() = FragmentMainWebViewBinding.inflate(layoutInflater)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here recreates the whole activity.
        requireActivity().recreate()
    }

    override fun initListener() {
        binding.viewWebViewVisible.onClick {
            // Tapping the overlay view sends the hidden-behaviour intent to the shared view model.
            mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateHidden)
        }
    }

    override fun initView() {
        // A retained instance survives the activity recreation above, so fields such as
        // platformInfo, liveRoomPending and lastChatUuid keep their values.
        setRetainInstance(true)
        // On this first call platformInfo is usually still null, so platformType becomes UNDEFINED
        // and the default user agent is used.
        initWebView()
    }

    /**
     * Called again on each stream info, so the handler, the "swift" JS object and both clients are
     * registered once more each time, replacing the earlier ones.
     */
    private fun initWebView() {
        binding.webViewRtmp.apply {
            setHandler(mHandler)
            addJavascriptObject(JsEchoApi(), "swift")
            DWebView.setWebContentsDebuggingEnabled(false)
            setWebChromeClient(WebChromeClientImpl(this@MainWebViewFragment))
            setWebViewClient(WebViewClientImpl(this@MainWebViewFragment))
            // Reset first so that a null platformInfo leads to the default user agent rather than
            // a stale platform's.
            platformType = PlatformType.UNDEFINED
            platformInfo?.let {
                platformType = PlatformHelper.getPlatformType(it.platformName ?: "")
            }
            when (platformType) {
                PlatformType.BONGA -> {
                    // The Bonga user agent depends on rtmpSuccess at the moment of this call; a
                    // later change only takes effect when initWebView runs again.
                    if (mainWebViewModel.rtmpSuccess.value == true) {
                        setUserAgent(
                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36"
                        )
                    } else {
                        setUserAgent("bongacam android/mobile")
                    }
                }

                PlatformType.TESTBED -> {
                    // The testbed setup is left entirely to WebViewHelper; no user agent is set
                    // here.
                    WebViewHelper.setupRtmp(binding.webViewRtmp, platformType?.platform?.decryptString())
                }

                else -> {
                    setUserAgent(defaultUserAgent)
                }
            }
        }
    }

    companion object
}
