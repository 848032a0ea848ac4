/*
 * Builds AppMainActivity under Robolectric against one LocalBackend started for the whole class.
 * The routing test sets connect_toy to 1 so the nav graph stays at homeMain, then posts
 * AppNavigation events on EventBus and checks the destinations and Back. The sheet test, with
 * connect_toy at 0, lands on previewStream and follows the bottom sheet's state and position as
 * the web page opens and hides it. The test object subscribes to the bus itself to count
 * NewDeviceEvent.
 */
package com.landenex.ui.app

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewFragment
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.landenex.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shell starts at home, routes AppNavigation through its graph and back, hands toy search on, and leaves on Back at home; its live page's sheet stays hidden over the preview until the page opens it. */
@RunWith(RobolectricTestRunner::class)
class AppMainTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Filled by onNewDevice only while setUp's registration holds; JUnit makes a new test instance
     * per method, so each test starts with an empty list.
     */
    private val toySearches = mutableListOf<NewDeviceEvent>()

    @Subscribe fun onNewDevice(event: NewDeviceEvent) { toySearches += event }

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Sets connect_toy back to 0, so a test that runs after the routing test does not start
        // with its value of 1.
        KvUtils.putValue(0, "connect_toy")
    }

    @Test
    fun theShellRoutesThroughItsGraph() {
        KvUtils.putValue(1, "connect_toy") // disguise mode: the start destination stays
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_app_main)
        assertEquals(R.id.homeMain, nav.currentDestination?.id)
        EventBus.getDefault().post(AppNavigation.SelectPlatform)
        // The navigation for the event goes through the main looper, so the looper is idled before
        // the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.selectPlatform, nav.currentDestination?.id)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeMain, nav.currentDestination?.id)
        EventBus.getDefault().post(AppNavigation.ToySearch())
        // There is no idle before this check, so the NewDeviceEvent must reach the test's
        // subscriber within the post call itself.
        assertEquals(1, toySearches.size)
        activity.onBackPressed() // at the start destination Back leaves the shell rather than emptying it
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(R.id.homeMain, nav.currentDestination?.id) // home was not popped off
    }

    @Test
    fun theWebSheetStaysHiddenOverThePreviewUntilThePageOpensIt() {
        val shell = Robolectric.buildActivity(AppMainActivity::class.java).setup()
        val activity = shell.get()
        shadowOf(Looper.getMainLooper()).idle()
        // With connect_toy at 0, the destination after idling is previewStream rather than the
        // homeMain of the routing test.
        assertEquals(com.allania.landenex.R.id.previewStream, activity.findNavController(R.id.nav_app_main).currentDestination?.id)
        val sheet = activity.findViewById<View>(R.id.bottom_sheet_container)!!
        val goLive = activity.findViewById<View>(com.allania.landenex.R.id.tv_go_live)!!
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun settle(state: Int) { // the side effect comes off the main thread, then the sheet slides
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds of real time, advancing the main looper's clock by 500 ms per
            // pass; on timeout it returns quietly and the position check after it fails instead.
            while (BottomSheetBehavior.from(sheet).state != state && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20)
            }
        }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
        // A sheet top at or below Go live's bottom edge means the two do not overlap: Go live at y
        // 900 with height 100 needs the sheet top at 1000 or lower.
        assertTrue(top(sheet) >= top(goLive) + goLive.height) // nothing covers Go live

        // The fragment held in the sheet's container is the web page, and its view model carries
        // the side effect that opens the sheet.
        val page = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_container) as MainWebViewFragment
        page.mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateExpanded) // the page asks to be shown
        settle(BottomSheetBehavior.STATE_EXPANDED)
        assertTrue(top(sheet) < top(goLive))
        page.binding.viewWebViewVisible.performClick() // its hide control
        settle(BottomSheetBehavior.STATE_HIDDEN)
        assertTrue(top(sheet) >= top(goLive) + goLive.height)
        shell.pause().stop().destroy() // it leaves the event bus
    }
}
