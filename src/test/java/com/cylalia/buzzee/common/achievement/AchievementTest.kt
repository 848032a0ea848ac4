/*
 * Runs a live show through RtmpMainFragment and checks that its tips are saved as achievements and
 * shown in the achievement list. The backend starts once for the class, before the app's boot
 * reads its host. A registered account's session is put in the user session, the stream info is
 * cached and starting the surface opens the show; a 150-token tip is then emitted on the message
 * bus. Ending the show through the exit dialog sends the reports, and AchievementViewModel's list
 * must show 150 for every record.
 */
package com.cylalia.buzzee.common.achievement

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.rtmp.RtmpMainFragment
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.Achievement
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A show's tips are saved as achievements when it ends, and the achievement list shows the milestones they reached. */
@RunWith(RobolectricTestRunner::class)
class AchievementTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 seconds, then fails
     * naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun tipsOfAShowBecomeAchievements() {
        backend.registerAccount("host@example.com", "secret123")
        val session = backend.signIn.newSession(backend.state.accountByLogin("host@example.com")!!)
        // Session tokens from the backend make later requests count as this account.
        WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "host@example.com" }
        // Cached stream info sets the show's site "site" and account "host1"; the report keys
        // below use this site.
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RtmpMainFragment()
        // commitNow adds the fragment at once, so its binding can be used on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Called directly with the surface view's holder, as the platform would once a surface
        // exists; this starts the show.
        fragment.surfaceCreated(fragment.binding.surfaceView.holder)
        // Achievement from Koin carries the show's site once the show has started, so the tip
        // below is counted in it.
        waitFor("the show's achievement") { GlobalContext.get().get<Achievement>().site == "site" }
        val tip = ChatMessage(messageType = LiveMessageType.TIPS, amount = 150, user = "fan")
        // emit suspends, so it runs in a coroutine; the idle below lets it and the handlers run.
        activity.lifecycleScope.launch { SharedFlowBus.getEventFlow(ReceiveMessagesEvent::class.java).emit(ReceiveMessagesEvent(WebEvent.RECEIVE_MESSAGES, tip)) }
        shadowOf(Looper.getMainLooper()).idle()

        fragment.binding.livingView.tvNavExit.performClick()
        // Confirming the exit dialog ends the show and triggers saving the achievements.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        val reports = backend.state.accountByLogin("host@example.com")!!.achievementReports
        waitFor("the saved achievements") { reports.isNotEmpty() }
        // Report list for the site's total-earn type holds one entry whose first value is the
        // tip's 150.
        assertEquals(150.0, reports["site" to AchievementType.TOTAL_EARN.type]!!.single().first, 0.0)

        // the dashboard's list
        val list = activity.getViewModel<AchievementViewModel>()
        list.container.stateFlow.launchIn(activity.lifecycleScope) // a screen observing it
        list.fetchAchievementList()
        waitFor("the achievement list") { list.container.stateFlow.value.achievementRecordList.isNotEmpty() }
        // Each milestone shown carries the show's total of 150.
        assertTrue(list.container.stateFlow.value.achievementRecordList.all { it.showValue == 150.0 })
    }
}
