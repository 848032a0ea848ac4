package com.landenex.ui.app

import android.Manifest
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.landenex.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: the shell starts at home, routes AppNavigation through its graph and back, and hands toy search on. */
@RunWith(RobolectricTestRunner::class)
class AppMainTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    private val toySearches = mutableListOf<NewDeviceEvent>()

    @Subscribe fun onNewDevice(event: NewDeviceEvent) { toySearches += event }

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        KvUtils.putValue(1, "connect_toy") // disguise mode: the start destination stays
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        KvUtils.putValue(0, "connect_toy")
    }

    @Test
    fun theShellRoutesThroughItsGraph() {
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_app_main)
        assertEquals(R.id.homeMain, nav.currentDestination?.id)
        EventBus.getDefault().post(AppNavigation.SelectPlatform)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.selectPlatform, nav.currentDestination?.id)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeMain, nav.currentDestination?.id)
        EventBus.getDefault().post(AppNavigation.ToySearch())
        assertEquals(1, toySearches.size)
    }
}
