/*
 * Builds AppMainActivity, then finds the HomeMainFragment inside nav_app_main and the tab host
 * inside it. It drives the bottom navigation and header controls and reads started activities from
 * the application shadow. The class registers itself on the default EventBus so NewDeviceEvent
 * posts land in toySearches. setUp grants camera and audio, sets connect_toy to 1 and waits for
 * Koin; tearDown undoes the registration and the flag. The second test signs an account in on the
 * backend and expects the session's login bean to gain a clinkSocketBean pointing at the backend's
 * socket URL.
 */
package com.landenex.home.ui

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.login.ui.activity.LoginActivity
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.R
import com.landenex.home.ui.home.HomeFragment
import com.landenex.home.ui.main.HomeMainFragment
import com.landenex.home.ui.me.MineActivity
import com.landenex.ui.app.AppMainActivity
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tabs in the shell: Go Live logged out asks for login, the avatar opens Me, the toy label starts a search. */
@RunWith(RobolectricTestRunner::class)
class HomeMainTabsTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Holds every NewDeviceEvent delivered while this instance is registered. JUnit builds a new
     * instance per test, so each test starts with an empty list.
     */
    private val toySearches = mutableListOf<NewDeviceEvent>()

    @Subscribe fun onNewDevice(event: NewDeviceEvent) { toySearches += event }

    @Before
    fun setUp() {
        // Granted on the application shadow before any activity is built.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Set to 1 here and back to 0 in tearDown, so later tests start from 0.
        KvUtils.putValue(1, "connect_toy")
        EventBus.getDefault().register(this)
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        KvUtils.putValue(0, "connect_toy")
    }

    @Test
    fun homeTabsRouteAsTheUserTaps() {
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_app_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeMainFragment>().single()
        val tabs = home.childFragmentManager.findFragmentById(com.landenex.home.R.id.nav_host_fragment_activity_main)!!
        assertTrue(tabs.childFragmentManager.fragments.any { it is HomeFragment })
        val app = shadowOf(activity.application)

        // Setting selectedItemId runs the navigation listener as a tap would. With no signed-in
        // session, Go Live starts LoginActivity.
        home.binding.navView.selectedItemId = com.landenex.home.R.id.navigation_go_live
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity?.component?.className)

        home.binding.ivHeader.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MineActivity::class.java.name, app.nextStartedActivity?.component?.className)

        home.binding.tvToy.performClick()
        // Exactly one event is expected: the toy label click posts a single NewDeviceEvent.
        assertEquals(1, toySearches.size)
    }

    @Test
    fun aSignedInHomeFetchesTheControlLinkSocket() {
        backend.registerAccount("home@example.com", "secret123")
        // The session comes from the backend's own sign-in service, so the gtoken and x put into
        // the login bean are ones the backend accepts.
        val session = backend.signIn.newSession(backend.state.accountByLogin("home@example.com")!!)
        val login = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "home@example.com"; isVerify = true }
        WearData.getInstance().userSession.userLoginBean = login
        Robolectric.buildActivity(AppMainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10_000
        // Polls the same login object, because the response is written into it. Stops after 10 s.
        while (login.clinkSocketBean == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(backend.clinkSocketUrl, login.clinkSocketBean?.camIoUrl)
    }
}
