/*
 * Checks the older MainActivity with the local backend started once for the class and Koin awaited
 * before each test. The tip flag is set in appCacheData before the activity is built. The tip is
 * then clicked away, and a click on the header image should record MineActivity as the next
 * started activity.
 */
package com.landenex.home.ui

import android.os.Looper
import android.view.View
import backend.LocalBackend
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.landenex.home.ui.main.MainActivity
import com.landenex.home.ui.me.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older home activity shows the add-cam-sites tip when asked, hides it on a tap, and opens Me from the avatar. */
@RunWith(RobolectricTestRunner::class)
class HomeMainActivityTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        // Each round idles the main looper and sleeps 20 ms. There is no time limit.
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun theTipHidesOnTapAndTheAvatarOpensMe() {
        // Set before setup so the activity reads the flag when it builds its views.
        appCacheData.set("home_rules_setting_tips" to true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tip = activity.findViewById<View>(com.landenex.home.R.id.tv_add_cam_sites_tips)!!
        assertEquals(View.VISIBLE, tip.visibility)
        tip.performClick()
        assertEquals(View.GONE, tip.visibility)
        activity.findViewById<View>(com.landenex.home.R.id.iv_header)!!.performClick()
        // The idle runs any posted start before the application shadow's queue of started intents
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MineActivity::class.java.name, shadowOf(activity.application).nextStartedActivity?.component?.className)
    }
}
