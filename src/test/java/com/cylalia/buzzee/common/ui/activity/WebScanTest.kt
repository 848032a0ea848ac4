/*
 * Checks how WebScanActivity handles a scanned code in its two modes, with results observed on the
 * default EventBus. The test registers itself in setUp, so its two subscriber methods collect
 * every login and share event into events. scan builds the activity with a mode extra, feeds it a
 * code and polls until some event arrives. Mode 1 with a backend-issued login code must give a
 * successful login event whose token the user session also holds. Mode 0 with any text must give a
 * share event, and both modes must finish the screen.
 */
package com.cylalia.buzzee.common.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult
import com.cylalia.buzzee.common.event.ScanSuccessEvent
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scanned login code signs in through the server; any code in share mode is a share scan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class WebScanTest {
    private lateinit var backend: LocalBackend
    /**
     * Filled by EventBus callbacks; JUnit makes a fresh test instance per test, so it starts empty
     * each time.
     */
    private val events = mutableListOf<Any>()

    /**
     * EventBus finds these by the annotation and dispatches by parameter type, so each method gets
     * only its own event class.
     */
    @Subscribe fun onScanLogin(event: ScanQrcodeEvent) { events += event }
    @Subscribe fun onShareScan(event: ScanSuccessEvent) { events += event }

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        // The default bus is process-wide, so tearDown unregisters this instance to keep later
        // events from reaching a finished test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    private fun scan(mode: Int, code: String): WebScanActivity {
        // param_what carries the mode: the tests use 1 for a login scan and 0 for a share scan.
        val intent = Intent(application, WebScanActivity::class.java).putExtra("param_what", mode)
        val activity = Robolectric.buildActivity(WebScanActivity::class.java, intent).setup().get()
        // Hands the code to the scan handler directly, as if the camera had read it.
        activity.remoteView.onScanned(code)
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first event of either kind, or after 10 s; the tests then require exactly
        // one.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun aLoginCodeSignsInAsItsAccount() {
        // The returned id is what the login event's bean must carry.
        val accountId = backend.registerAccount("scan@example.com", "secret123")
        val activity = scan(1, backend.loginQrCode("scan@example.com"))
        val event = events.single() as ScanQrcodeEvent
        assertEquals(ScanResult.SUCCESS, event.scanResult)
        // The event's token must equal the one now held in the user session, which shows the scan
        // also signed the app in.
        assertEquals(event.userLoginBean?.gtoken, WearData.getInstance().userSession.userLoginBean.gtoken)
        assertEquals(accountId, event.userLoginBean?.accountId) // sent encrypted with the session's x and y (AESUtil)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShareModeScanIsAShareScan() {
        val activity = scan(0, "any code")
        assertTrue(events.single() is ScanSuccessEvent)
        assertTrue(activity.isFinishing)
    }
}
