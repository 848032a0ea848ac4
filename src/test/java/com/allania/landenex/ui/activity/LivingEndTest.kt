/*
 * Drives a whole broadcast to its end against a local backend. The stored server config points the
 * hosts at that backend, Koin provides the live screen's modules, and a bound BleService answers
 * the toy code's bind. The app cache names the show's platform before RtmpMainFragment is
 * attached. A tip posted on the SharedFlowBus feeds the room count; then the exit button and its
 * confirm dialog start LivingEndActivity, which is built from the captured intent and checked for
 * the tip total, the feedback fragment and its back-home button. Koin and the backend are stopped
 * in finally, so a failure leaves no global state for later tests.
 */
package com.allania.landenex.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.streamModule
import com.allania.landenex.ui.feedback.FeedbackFragment
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.rtmp.RtmpMainFragment
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Ending the show opens the end screen with the show's tips, the feedback form under it, and a way home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // as RtmpBroadcastTest: the live screen's modules only
class LivingEndTest {
    /**
     * Polls the condition up to 500 times, idling the main looper and sleeping 20 ms between
     * tries, which gives asynchronous work about ten seconds. It returns at the first true check,
     * even before any idle, and otherwise throws an AssertionError naming what it waited for.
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
    fun theEndOfTheShowOpensTheEndScreen() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            StoreUtil.init(application)
            // Environment 3 is the custom one whose hosts come from the stored server config, so
            // with the next two lines every host points at the local backend.
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            // Binding to BleService hands back this Robolectric service's binder; without a
            // registered binder the bind made by the toy code would not connect.
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
            )
            startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
            // The fragment reads the show's platform from this cache entry, so the entry must be
            // set before the fragment is added.
            getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = RtmpMainFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Robolectric creates no real surface, so the surface callback is called by hand to
            // start the screen the way a shown surface would.
            fragment.surfaceCreated(fragment.binding.surfaceView.holder)
            // the screen first restores the show's stored tips (none yet) into the count
            waitFor("the restored count") { fragment.binding.livingView.tvRoomToken.text == "0" }
            // a tip arrives from the site's page
            val tip = ChatMessage(messageType = LiveMessageType.TIPS, amount = 1234, user = "fan")
            // The emit goes through a coroutine because the bus flow's emit suspends; the idle
            // that follows lets the screen's collector count the 1234 tokens before the exit.
            activity.lifecycleScope.launch { SharedFlowBus.getEventFlow(ReceiveMessagesEvent::class.java).emit(ReceiveMessagesEvent(WebEvent.RECEIVE_MESSAGES, tip)) }
            shadowOf(Looper.getMainLooper()).idle()

            fragment.binding.livingView.tvNavExit.performClick()
            // The exit asks for confirmation in a dialog, and only its confirm button ends the
            // show.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
            var next: Intent? = null
            // Each read of nextStartedActivity pops the intent, so the last intent seen is kept in
            // next and reused when a later poll returns null; the wait ends once that intent
            // targets LivingEndActivity.
            waitFor("the end screen") { (shadowOf(application).nextStartedActivity ?: next).also { next = it }?.component?.className == LivingEndActivity::class.java.name }
            val end = Robolectric.buildActivity(LivingEndActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val income = end.findViewById<TextView>(R.id.tv_income).text.toString()
            // The single 1234-token tip is shown with a grouping separator, so the income text
            // starts with "1,234 " and continues after the space.
            assertTrue(income, income.startsWith("1,234 "))
            assertTrue(end.supportFragmentManager.findFragmentById(R.id.fragment_container) is FeedbackFragment)
            end.findViewById<View>(R.id.tv_back_homepage).performClick()
            // The back-home click must finish the end screen.
            assertTrue(end.isFinishing)
        } finally {
            // Stopping Koin lets the next test call startKoin again, which Koin refuses while a
            // context is still running.
            stopKoin()
            backend.stop()
        }
    }
}
