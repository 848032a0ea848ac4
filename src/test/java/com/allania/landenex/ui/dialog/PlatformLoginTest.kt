/*
 * Seeds a toy-connected flag, a signed-in session and one saved platform that is not logged in. It
 * then taps Go live in RtmpMainActivity's preview to show PlatformLoginDialogFragment. Picking
 * that platform and tapping Go live must start WebMainActivity, and Add platform must start
 * SearchPlatformActivity. Routes start asynchronously, from either the activity or the
 * application, so nextStarted polls both queues.
 */
package com.allania.landenex.ui.dialog

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allania.landenex.R
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.dialog.searchplatform.SearchPlatformActivity
import com.allania.landenex.ui.rtmp.RtmpMainActivity
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The preview's Go live opens the platform sheet; a picked platform not signed in to goes to
 * its login page (WebMainActivity), Add platform to the platform search.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformLoginTest {
    @Test
    fun thePickedPlatformGoesToItsLoginAndAddToTheSearch() {
        KvUtils.putValue(1, "connect_toy") // a toy was connected once (isToDisguise): Add platform opens the search
        // A gtoken in the session marks the user as signed in.
        WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = "token" }
        // isLogin false is what sends the picked platform to its login page.
        PlatformManager.savePlatform(PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "host", isLogin = false))
        val activity = Robolectric.buildActivity(RtmpMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.preview).findViewById<View>(R.id.tv_go_live).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("PlatformLoginDialogFragment") as PlatformLoginDialogFragment
        val root = sheet.binding.root
        val list = root.findViewById<RecyclerView>(R.id.rv_platform)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Row 0 is the single saved platform; clicking it selects the platform before Go live.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        root.findViewById<View>(R.id.tv_go_live).performClick()
        assertEquals(WebMainActivity::class.java.name, nextStarted(activity))
        root.findViewById<View>(R.id.fl_add_platform).performClick()
        assertEquals(SearchPlatformActivity::class.java.name, nextStarted(activity))
    }

    /** ARouter starts a route's activity asynchronously. */
    private fun nextStarted(activity: RtmpMainActivity): String? {
        val app = shadowOf(activity.application)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }
}
