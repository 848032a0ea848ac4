package com.landenex.ui.app

import android.Manifest
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.streamModule
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.toy.toyModule
import com.landenex.R
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J10: the shell starts at home, routes AppNavigation through its graph and back, and hands toy search on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // until App compiles out of pending/
class AppMainTest {
    private lateinit var backend: LocalBackend
    private val toySearches = mutableListOf<NewDeviceEvent>()

    @Subscribe fun onNewDevice(event: NewDeviceEvent) { toySearches += event }

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        KvUtils.putValue(1, "connect_toy") // disguise mode: the start destination stays
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        KvUtils.putValue(0, "connect_toy")
        stopKoin()
        backend.stop()
    }

    @Ignore("the start destination's home tab (com.landenex.home.ui.home.HomeFragment) waits in pending/")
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
