/*
 * Hosts a bridge-enabled WebView that loads a live platform's website and relays app events into
 * the page. A LIVE_NEXT state from the activity-scoped MainWebViewViewModel stores platformInfo,
 * runs initWebView, and only then loads the site, so the JS object, clients and user agent are in
 * place before the first request. Event-bus subscriptions for private shows, chat, toy status and
 * CallToWebEvent each forward to a matching webViewRtmp call. Tapping the visibility view sends
 * BehaviorStateHidden back to the view model.
 */
package com.allania.landenex.ui.liveweb

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.databinding.FragmentMainWebViewBinding
import com.allania.landenex.event.ChatEvent
import com.allania.landenex.event.PrivateShowEndEvent
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.LiveStreamViewModelNew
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
import com.cylalia.buzzee.common.ktx.ShareBusObserver
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.enums.PlatformType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import wendu.dsbridge.DWebView

@StabilityInferred(parameters = 0)
@Route(path = "/platform/ui/fragment/MainWebViewFragment")
class MainWebViewFragmentNew : BaseFragment<ViewBinding>() {

    companion object

    private var streamIndex = 0
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val webViewModel by activityViewModels<MainWebViewViewModel>()
    private val liveStreamViewModel by activityViewModels<LiveStreamViewModelNew>()
    /**
     * Koin view model scoped to this fragment, not the activity.
     */
    private val toyViewModel by viewModel<ToyViewModel>()

    /**
     * Set only from a LIVE_NEXT state. It stays null until the first one arrives, and initWebView
     * then falls back to PlatformType.UNDEFINED.
     */
    internal var platformInfo: PlatformInfo? = null
    private var platformType: PlatformType? = null

    /**
     * Creates a throwaway WebView on first access to read the system default user agent. It needs
     * an attached context, so it is read only inside initWebView's fallback branch.
     */
    private val defaultUserAgent by lazy {
        val webview = WebView(requireContext())
        webview.settings.userAgentString
    }

    /**
     * Extra request headers sent with the non-isTwitch loadUrl call. It is internal and mutable,
     * so other classes in the module can change it before a load.
     */
    internal val customHeaders = mutableMapOf<String, String>("Sec-Ch-Ua-Mobile" to "?0", "Sec-Ch-Ua" to "")

    /**
     * Uuid of the last ChatEvent seen, used to skip a repeated delivery of the same message.
     */
    private var lastMessageUuid = ""

    private var loaded = false
    /**
     * Holds the event of the last handled state; only LIVE_NEXT is ever stored here.
     */
    private var webEvent = WebEvent.UNDEFINED
    private var currentUrl = ""


    override fun createBinding(): ViewBinding {
        return FragmentMainWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Any configuration change recreates the whole activity instead of letting the WebView adapt
     * in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireActivity().recreate()
    }

    override fun initData(bundle: Bundle?) {
        // Only LIVE_NEXT triggers work; every other state is logged and ignored.
        webViewModel.observe(this, state = {
            LogKit.d("MainWebViewFragmentNew webViewModel.observe state: ${JSONUtils.toJson(it)}")
            when (it.webEvent) {
                WebEvent.LIVE_NEXT -> {
                    platformInfo = it.platformInfo
                    val account = platformInfo?.account
                    webEvent = it.webEvent
                    // Must run before loadUrl so the bridge object, clients and user agent apply
                    // to this load. It runs again on every LIVE_NEXT.
                    initWebView()
                    // Sites matched by isTwitch load without customHeaders or cookies and return
                    // early.
                    if (PlatformHelper.isTwitch(platformInfo?.platformName ?: "")) {
                        (binding as FragmentMainWebViewBinding).webViewRtmp.loadUrl(platformInfo?.website ?: "")
                        return@observe
                    }

                    platformInfo = it.platformInfo
                    // For the cam platform, the cookie is stored for the website before loading so
                    // that the first request carries it.
                    if (platformInfo?.platformName == getCamPlatform()){
                        WebkitCookieUtil.setCookie(platformInfo?.website ?: "", platformInfo?.urlCookie)
                    }
                    (binding as FragmentMainWebViewBinding).webViewRtmp.loadUrl(platformInfo?.website ?: "", customHeaders)
                }
                else -> {}
            }
        })

        webViewModel.sideEffects.asSharedFlow()
            .launchIn(Dispatchers.Main, Lifecycle.Event.ON_DESTROY, this) { sideEffect ->
                when (sideEffect) {

                    else -> {

                    }
                }
            }

        // Maps each private-show callback to a page call. A null content sends an empty username.
        SharedFlowBus.observeEvent(PrivateShowEvent::class.java).observe(this) {
            LogKit.d("observeOn ${PrivateShowEvent::class.simpleName}: ${it.toJson()}")
            when (it.event) {
                WebCallbackEvent.HANDLE_ACCEPT_PRIVATE -> {
                    LogKit.d("handle_accept_private")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.handleAcceptPrivate(it.content?.username ?: "")
                }
                WebCallbackEvent.HANDLE_REFUSE_PRIVATE -> {
                    LogKit.d("handle_refuse_private")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.refusePrivate(it.content?.username ?: "")
                }
                WebCallbackEvent.HANDLE_BACK_BROADCAST -> {
                    LogKit.d("handle_back_broadcast")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.handleBackBroadcast()
                }
                WebCallbackEvent.HANDLE_END_PRIVATE -> {
                    LogKit.d("handle_end_private")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.handleEndPrivate()
                }
                else -> {}
            }
        }

        // distinctUntilChanged drops consecutive equal events, and the uuid check also skips
        // matching uuids. For example, two events with uuid "a" in a row send the message once.
        SharedFlowBus.observeEvent(ChatEvent::class.java).distinctUntilChanged().observe(this) {
            when (it.event) {
                WebCallbackEvent.HANDLE_SEND_PRIVATE_MSG -> {
                    if (it.uuid == lastMessageUuid) return@observe
                    LogKit.d("handle_send_private_msg")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.sendPrivateMsg(it.userId ?: "", it.chatMessage.msg)
                }
                WebCallbackEvent.HANDLE_SEND_COMMON_MSG -> {
                    if (it.uuid == lastMessageUuid) return@observe
                    LogKit.d("send_message")
                    (binding as FragmentMainWebViewBinding).webViewRtmp.sendCommonMsg(it.chatMessage.msg)
                }
                else -> {}
            }
            // Recorded after every event, including unmatched types, so the next event is compared
            // with whichever event came last.
            lastMessageUuid = it.uuid
        }

        // When a toy connects or disconnects on the strip platform, the rules JSON is rebuilt from
        // the view model and pushed into the page.
        toyViewModel.observe(this, state = {
            when (it.status) {
                ToyStatus.CONNECTED,
                ToyStatus.DISCONNECTED -> {
                    if (platformInfo?.platformName == getStripPlatform()) {
                        (binding as FragmentMainWebViewBinding).webViewRtmp.handlePushPlatformRule(webViewModel.buildToyRulesJson(platformInfo?.platformName ?: ""))
                    }
                }
                else -> {

                }
            }
        })

        // Any private-show end closes the video in the page, whatever the event carries.
        SharedFlowBus.observeEvent(PrivateShowEndEvent::class.java).observe(this) {
            LogKit.d("observeOn ${PrivateShowEndEvent::class.simpleName}: ${it.toJson()}")
            (binding as FragmentMainWebViewBinding).webViewRtmp.handleCloseVideo()
        }

        // CallToWebEvent is handled by ClientToWebEventListener, which holds this fragment.
        SharedFlowBus.observeEvent(CallToWebEvent::class.java).observe(this, ShareBusObserver(ClientToWebEventListener(this)))
    }

    override fun initView() {
        // Keeps this instance across the activity recreation triggered in onConfigurationChanged,
        // so fields such as platformInfo survive it.
        setRetainInstance(true)
    }

    private fun initWebView() {
        (binding as FragmentMainWebViewBinding).webViewRtmp.addJsObject(JsEchoApi(), "swift")
        // Static setting that turns off remote debugging for WebView contents across the app
        // process.
        DWebView.setWebContentsDebuggingEnabled(false)
        (binding as FragmentMainWebViewBinding).webViewRtmp.setWebChromeClient(MainWebChromeClient(this))
        (binding as FragmentMainWebViewBinding).webViewRtmp.setWebViewClient(MainWebViewClient(this))


        // Without platformInfo the type is UNDEFINED, which takes the default user agent branch.
        platformType = if (platformInfo != null) PlatformHelper.getPlatformType(platformInfo?.platformName ?: "") else PlatformType.UNDEFINED
        when (platformType) {
            PlatformType.BONGA -> {
                // A desktop browser user agent is used only when rtmpSuccess is true. A false or
                // null value selects the mobile user agent string.
                if (webViewModel.rtmpSuccess.value == true) {
                    (binding as FragmentMainWebViewBinding).webViewRtmp.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36")
                } else {
                    (binding as FragmentMainWebViewBinding).webViewRtmp.setUserAgent("bongacam android/mobile")
                }
            }
            PlatformType.TESTBED -> {
                // The platform value is decrypted and passed to applyRtmpToken; the user agent is
                // left unchanged in this branch.
                WebViewHelper.applyRtmpToken((binding as FragmentMainWebViewBinding).webViewRtmp, platformType?.platform?.decryptString())
            }
            else -> {
                (binding as FragmentMainWebViewBinding).webViewRtmp.setUserAgent(defaultUserAgent)
            }
        }
    }


    override fun initListener() {
        (binding as FragmentMainWebViewBinding).viewWebViewVisible.onClick {
            // The tap only posts an intent; the view model decides how the hidden state is shown.
            webViewModel.postIntent(LiveWebSideEffect.BehaviorStateHidden)
        }
    }
}
