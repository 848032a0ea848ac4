package com.allania.landenex.ui.rtmp

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.livestream.LiveStreamViewModelNew
import com.allania.landenex.streamModule
import com.allania.landenex.ui.adapter.RulesBasicPanelAdapter
import com.allania.landenex.ui.adapter.RulesPanelBannerLandAdapter
import com.allania.landenex.ui.liveweb.StreamInfo
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RulesPanelLand
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.entity.Achievement
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The broadcast screen previews the camera, streams to the RTMP server and stops on the host's
 * confirm; its landscape rules banner shows each page's own levels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class RtmpBroadcastTest {
    private lateinit var backend: LocalBackend
    private val rtmpServer = ServerSocket(0, 1, InetAddress.getLoopbackAddress())

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        // the toy view model binds the BLE service
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        rtmpServer.close()
    }

    @Test
    fun previewStartAndStop() {
        val url = "rtmp://127.0.0.1:${rtmpServer.localPort}/live/host-key"
        val platform = PlatformInfo(platformName = "site", rtmpToken = url, account = "host1")
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = platform))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RtmpMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val model = activity.getViewModel<LiveStreamViewModelNew>()

        // the camera surface comes up: the screen previews
        fragment.surfaceCreated(fragment.binding.surfaceView.holder)
        assertTrue(model.genericStream.isOnPreview)

        // the go-live step starts the stream on the screen's shared model (the testbed and CB sites
        // start it here themselves, but their names ship encrypted and read empty here)
        model.startStream(0, url)
        rtmpServer.soTimeout = 10_000
        val connection = rtmpServer.accept()
        assertTrue(model.genericStream.isStreaming)

        // the host ends the show and confirms
        fragment.binding.livingView.tvNavExit.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        connection.soTimeout = 10_000
        assertEquals(-1, connection.getInputStream().read())
        assertFalse(model.genericStream.isStreaming)
    }

    /** In landscape the chat icon slides the show's chat box in from the right. */
    @Test
    @Config(qualifiers = "land")
    fun theChatIconOpensTheChatBoxInLandscape() {
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RtmpMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.livingView.ivMsg.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, fragment.binding.livingView.bottomSheetChatBox.visibility)
    }

    /** A started broadcast ticks each second: the streamed seconds, the show's live duration and its length. */
    @Test
    fun startedBroadcastTicks() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true") // shown windows, as a chronometer ticks only there
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RtmpMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.surfaceCreated(fragment.binding.surfaceView.holder)
        val achievement = GlobalContext.get().get<Achievement>()
        repeat(500) { if (achievement.site != "site") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val (seconds, duration) = LiveTrackerManager.eventCount to achievement.totalLiveDuration

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100))
        assertEquals(seconds + 5, LiveTrackerManager.eventCount)
        assertEquals(duration + 5, achievement.totalLiveDuration)
        // the stored length is the chronometer's at the last tick: 4 or 5 s, as the first tick fell before or after its base
        assertTrue(LiveTrackerManager.livingSession.livingShortTime in setOf("00:04", "00:05"))
    }

    /** Two pages of five levels each, bound in turn, each keep their own rows. */
    @Test
    fun eachLandscapeRulesPageShowsItsOwnLevels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = RulesPanelBannerLandAdapter(RulesBasicPanelAdapter())
        val pages = listOf(1..5, 6..10).map { levels -> RulesPanelLand(datas = levels.map { BasicLevelData(tipBegin = "${it * 10}", v = it) }) }
        banner.data.addAll(pages)
        val lists = pages.indices.map { page ->
            banner.onCreateViewHolder(FrameLayout(activity), 0).also { banner.onBindViewHolder(it, page) }
                .itemView.findViewById<RecyclerView>(R.id.rv_rules)
        }
        lists.forEachIndexed { page, list -> assertEquals(pages[page].datas, (list.adapter as RulesBasicPanelAdapter).data) }
    }
}
