/*
 * Saves one logged-in platform through PlatformManager, hosts SelectPlatformFragment in a bare
 * activity, and checks that Go live turns from disabled to enabled when the list's first row is
 * clicked. No Koin context is started here. The application global and StoreUtil must be set up
 * before the platform is saved.
 */
package com.allania.landenex.ui.selectplatform

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A saved, logged-in platform is listed, and picking it enables Go live. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class SelectPlatformTest {
    @Test
    fun pickingALoggedInPlatformEnablesGoLive() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // This saved platform is expected at adapter position 0 when the row is clicked below.
        PlatformManager.savePlatform(PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "host", isLogin = true))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SelectPlatformFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val goLive = activity.findViewById<View>(R.id.tv_go_live)
        assertFalse(goLive.isEnabled)
        val list = activity.findViewById<RecyclerView>(R.id.rv_platform)
        // The explicit measure and layout into a 1080 by 1920 box make the list bind its rows.
        // Without them findViewHolderForAdapterPosition can return null, and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling applies the selection before the button is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(goLive.isEnabled)
    }
}
