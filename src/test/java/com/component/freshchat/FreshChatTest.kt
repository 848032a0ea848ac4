package com.component.freshchat

import android.content.Intent
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.ui.dialog.MorePopup
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.google.firebase.messaging.RemoteMessage
import com.landenex.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FreshChatTest {
    /**
     * Cast to App, which only holds when the manifest's application is in use.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun waitForTheBoot() { // App sets up the chat in the background (a boot left running would outlive its test)
        val deadline = System.currentTimeMillis() + 15_000
        // Polls up to 15 seconds and never fails on timeout; the tests then run against whatever
        // the boot has done.
        while (!FreshChatUtil.getFreshChat().isInitialized && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /** The manifest hands FCM's messages to MyFirebaseMessagingService, which passes a chat push on to the chat. */
    @Test
    fun aChatPushGoesToTheChat() {
        // Finds every service in the app's package that handles FCM messages; single() fails if
        // there are none or more than one.
        val services = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Clears earlier logs so only these two messages are counted.
        ShadowLog.clear()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("source", "other").build())
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("source", "freshchat").build())
        // Of the two pushes only the one with source "freshchat" is logged by the chat, so the
        // count is 1.
        assertEquals(1, ShadowLog.getLogsForTag("Freshchat").count { it.msg.startsWith("Chat push received") })
    }

    /** Contact us in the More panel's menu opens the support chat with the host's profile and signed-in sites. */
    @Test
    fun contactUsSendsTheHostsProfile() {
        // Signed-in user whose email the chat must receive.
        WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { userEmail = "host@example.com"; userName = "host" }
        KvUtils.putValue(1, "connect_toy") // past the disguise: the menu lists Contact us
        // Signed-in platform saved under getCbPlatform's name, whose account "hostcam" must reach
        // the chat's properties.
        PlatformManager.savePlatform(PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "hostcam", isLogin = true, userEmail = "host@example.com"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = NavMoreDialogFragment().also { it.show(activity.supportFragmentManager, NavMoreDialogFragment.TAG) }
        // Runs the pending fragment transaction so the panel's binding exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        panel.binding.moreIcon.performClick()
        // Menu opened by the click is the latest popup window shown.
        val menu = shadowOf(app).latestPopupWindow as MorePopup
        val rows = menu.binding.rvMore.apply {
            // Exact sizes give the rows room, so every menu entry gets a view holder.
            measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }
        // Entry is found by item type, not position, so the test does not depend on which items
        // the menu lists.
        rows.findViewHolderForAdapterPosition(menu.adapter.data.indexOfFirst { it.itemType == MorePopup.ItemType.CONTACT_US })!!.itemView.performClick()
        val chat = FreshChatUtil.getFreshChat()
        assertEquals("host@example.com", chat.user.email)
        assertTrue(chat.userProperties["cf_active_cam_site"].orEmpty().contains("hostcam"))
    }
}
