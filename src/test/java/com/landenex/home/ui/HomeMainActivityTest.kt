package com.landenex.home.ui

import android.os.Looper
import android.view.View
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.landenex.app.HostConfigProvide
import com.landenex.home.ui.main.MainActivity
import com.landenex.home.ui.me.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: the older home activity shows the add-cam-sites tip when asked, hides it on a tap, and opens Me from the avatar. */
@RunWith(RobolectricTestRunner::class)
class HomeMainActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @After
    fun tearDown() { backend.stop() }

    @Test
    fun theTipHidesOnTapAndTheAvatarOpensMe() {
        appCacheData.set("home_rules_setting_tips" to true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tip = activity.findViewById<View>(com.landenex.home.R.id.tv_add_cam_sites_tips)!!
        assertEquals(View.VISIBLE, tip.visibility)
        tip.performClick()
        assertEquals(View.GONE, tip.visibility)
        activity.findViewById<View>(com.landenex.home.R.id.iv_header)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MineActivity::class.java.name, shadowOf(activity.application).nextStartedActivity?.component?.className)
    }
}
