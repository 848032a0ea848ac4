package com.allania.landenex.ui.selectplatform

import android.Manifest
import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.streamModule
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.rtmp.RtmpMainFragment
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import com.landenex.ui.app.AppMainActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowView

/**
 * The live-stream-next screen hands the picked platform to the live web page (LIVE_NEXT),
 * shows each step the page reports, and enables Start once the stream is ready; only the
 * platform's own site gets the camera and microphone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartApp::class, // BaseApplication's boot without App's modules (README)
    shadows = [LiveStreamNextTest.SiteLogoShadow::class],
    instrumentedPackages = ["androidx.appcompat.widget"],
)
class LiveStreamNextTest {
    /**
     * The site names stay encrypted in this build, so no site has a logo: PlatformHelper answers
     * -1, which an AppCompatImageView can't load. This leaves such an image empty.
     */
    @Implements(AppCompatImageView::class, isInAndroidSdk = false)
    class SiteLogoShadow : ShadowView() {
        @RealObject
        private lateinit var real: AppCompatImageView

        @Implementation
        fun setImageResource(resId: Int) {
            real.setImageDrawable(if (resId == -1) null else AppCompatResources.getDrawable(real.context, resId))
        }
    }

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // the toy view model binds the BLE service
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStreamStepsReachTheScreen() {
        val platform = PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "host", isLogin = true)
        // as SelectPlatformFragment leaves them before navigating here
        appCacheData.set("extras_platform_data" to platform, "action_type" to WebEvent.LIVE_NEXT)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = activity.getViewModel<MainWebViewViewModel>()
        val fragment = LiveStreamNextFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WebEvent.LIVE_NEXT, web.streamInfo.value?.webEvent)
        assertEquals("host", web.streamInfo.value?.platformInfo?.account)
        val start = activity.findViewById<View>(R.id.tv_start)!!
        assertFalse(start.isEnabled)

        web.postIntent(LiveWebSideEffect.StreamStatus("stream_key"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            activity.getString(R.string.stream_toast_getting_stream_key),
            fragment.binding.liveStreamTitle.text.toString()
        )

        web.postIntent(LiveWebSideEffect.StreamReady)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(start.isEnabled)
        assertTrue(PlatformManager.query().any { it.account == "host" })
    }

    /**
     * In the live shell the sheet's site page takes the screen's LIVE_NEXT; the page
     * answers through its bridge as its script would (logged in, then the RTMP token), the screen
     * turns ready and Start takes that stream through the preview to the broadcast, whose room
     * chat then shows a tip the page reports.
     */
    @Test
    fun thePageTakesTheShowLive() {
        val backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        try {
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val shell = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
            activities += shell // as AppInitializer lists it (StartApp leaves it out)
            shadowOf(Looper.getMainLooper()).idle()
            val page = shell.supportFragmentManager.findFragmentById(com.landenex.R.id.bottom_sheet_container) as MainWebViewFragment
            val web = page.binding.webViewRtmp
            shadowOf(web).performSuccessfulPageLoadClientCallbacks() // the site's page loads
            // the platform the user saved (its name stays empty), as SelectPlatformFragment leaves it
            val site = backend.baseUrl + "/articleView/detail/" + backend.addArticle("site", "", "")
            appCacheData.set("extras_platform_data" to PlatformInfo(id = "p2", website = site, account = "host", isLogin = true), "action_type" to WebEvent.LIVE_NEXT)
            navigate(AppNavigation.LiveStreamNext)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(site, shadowOf(web).lastLoadedUrl)
            // the site's page gets the camera and microphone it asks for; a page from elsewhere does not
            assertTrue(pageGetsCapture(web, site))
            assertFalse(pageGetsCapture(web, "https://elsewhere.example/cam"))

            pageAnswers(web, "getLoginState", """{"username":"host"}""")
            val title = shell.findViewById<TextView>(R.id.tv_live_stream_title)
            assertEquals(shell.getString(R.string.stream_toast_getting_stream_key), title.text.toString())
            val start = shell.findViewById<View>(R.id.tv_start)
            assertFalse(start.isEnabled)
            pageAnswers(web, "getRtmpToken", """{"obsUrl":"rtmp://127.0.0.1:1935/live","obsToken":"host-key"}""")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(shell.getString(R.string.stream_toast_connected), title.text.toString())
            assertTrue(start.isEnabled)

            // Start hands the stream on through the going-live preview to the broadcast
            start.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.rtmpMain, shell.findNavController(com.landenex.R.id.nav_app_main).currentDestination?.id)
            val show = shell.supportFragmentManager.findFragmentById(com.landenex.R.id.nav_app_main)!!
                .childFragmentManager.primaryNavigationFragment as RtmpMainFragment
            show.surfaceCreated(show.binding.surfaceView.holder) // the camera surface comes up
            assertEquals("rtmp://127.0.0.1:1935/live/host-key", show.rtmpToken)

            // a tip the page then reports through its bridge reaches the show's room chat
            pageCalls(web, "swift.websocketliveRoomMsgInfo", JSONObject("""{"target":"room","site":"","room":"r","type":"tip","content":{"user":"fan","amount":50,"content":"fan tipped 50"}}"""))
            assertEquals(50, show.msgAdapter.data.last().amount)
        } finally {
            backend.stop()
        }
    }

    /** Whether the web view grants a page at [origin] the camera and microphone it asks for. */
    private fun pageGetsCapture(web: WebView, origin: String): Boolean {
        var granted = false
        web.webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>?) { granted = true }
            override fun deny() {}
        })
        return granted
    }

    /** The page's script answering the app's bridge call to [method] with [answer]. */
    private fun pageAnswers(web: WebView, method: String, answer: String) {
        val call = shadowOf(web).lastEvaluatedJavascript ?: ""
        assertTrue(call, call.contains(method))
        val id = Regex("\"callbackId\":(\\d+)").find(call)!!.groupValues[1].toInt()
        // as dsBridge.js hands a handler's result back: _dsbridge.call("_dsb.returnValue", {data: ret})
        pageCalls(web, "_dsb.returnValue", JSONObject().put("id", id).put("complete", true).put("data", answer))
    }

    /** The page's script calling the app's bridge [method] with [data], as dsBridge.js does. */
    private fun pageCalls(web: WebView, method: String, data: Any) {
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, method, JSONObject().put("data", data).toString())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
