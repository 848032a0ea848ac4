/*
 * Exercises services that App's boot created, against the local backend: the live and control-link
 * socket clients, the chat SDK's broadcast receiver and the log manager. Each test registers this
 * instance on EventBus and waits until the chat SDK is initialised, taken as the sign that the
 * boot's services are up. Afterwards it disconnects both socket clients so no connection outlives
 * its test.
 */
package com.landenex.app

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.ui.rtmp.RtmpMainViewModel
import com.component.freshchat.FreshChatUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.socketio.SocketIoClient
import com.cylalia.buzzee.wear_data.controllink.ClinkUpdateControlTimeEvent
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent
import com.cylalia.buzzee.wear_data.user.bean.ClinkSocketBean
import com.freshchat.consumer.sdk.Freshchat
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The services that App's boot sets up, used as the app uses them, with the hosts at the local backend. */
@RunWith(RobolectricTestRunner::class)
class AppServicesTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Resolves, as App, the application Robolectric created for this test instance.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The list is written on the thread EventBus posts from and read by the test thread, so it
     * must be thread-safe.
     */
    private val controlTimes = CopyOnWriteArrayList<Int>()

    @Subscribe fun onControlTime(event: ClinkUpdateControlTimeEvent) { controlTimes += event.clinkUpdateControlTime }

    /**
     * Polls the same way as the boot tests (every 50 ms, up to 15 s) but returns the final result,
     * so callers can assert on it.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
        waitFor { FreshChatUtil.getFreshChat().isInitialized } // the boot's services are up (a boot left running would outlive its test)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        SocketIoClient.getInstance().disconnect()
        CLinkSocketIoClient.getInstance().disconnect()
    }

    /** The live socket (opened as a broadcast opens it, with /ws/initialize's app keys) carries an encrypted tracked event and settles it by its receipt; the control-link socket's events reach the app. */
    @Test
    fun theSocketsCarryTheBootListeners() {
        // The view model's two dependencies come from the Koin container the boot started.
        RtmpMainViewModel(GlobalContext.get().get(), GlobalContext.get().get()).initializeWs("siteA")
        CLinkSocketIoClient.getInstance().connect(ClinkSocketBean(LocalBackend.SOCKET_PATH, backend.clinkSocketUrl)) // as the home tab does
        // Each backend namespace must hold exactly one client before any event is sent.
        assertTrue(waitFor { backend.connectedClients("live") == 1 && backend.connectedClients("clink") == 1 })

        LiveTrackerManager.sendEvent(LiveLogEvent.BROADCASTING_START, camSite = "siteA")
        // An event stays in liveTrackMap until its receipt arrives, so an empty map once the
        // backend holds the event shows the receipt was handled.
        assertTrue(waitFor { backend.liveEvents().isNotEmpty() && LiveTrackerManager.liveTrackMap.isEmpty() })
        // single() also checks that exactly one live event reached the backend.
        assertEquals("siteA", backend.liveEvents().single().content?.get("camsite")?.asString)
        backend.clinkUpdateControlTime(90)
        assertTrue(waitFor { controlTimes.isNotEmpty() })
        // The pushed value 90 arrives through EventBus as exactly one event.
        assertEquals(listOf(90), controlTimes)
    }

    /** The boot sets up the chat and listens for its restore-id broadcast until onTerminate. */
    @Test
    fun theChatReceiversListenUntilTerminate() {
        val logged = CopyOnWriteArrayList<String>()
        // The tree records every debug message, so the receiver's log line shows the broadcast was
        // heard.
        LogKit.plant(object : LogKit.Tree() { override fun debug(message: String?, vararg args: Any?) { logged += message.orEmpty() } })
        fun heard(): Boolean {
            logged.clear()
            // sendBroadcastSync runs the registered receivers on the calling thread before
            // returning, so the log can be checked straight after.
            LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED))
            return logged.any { it.startsWith("restoreIdReceiver") }
        }
        assertTrue(waitFor { heard() })
        assertTrue(FreshChatUtil.getFreshChat().isInitialized)
        // After onTerminate the receiver no longer logs, so the same broadcast is not heard.
        app.onTerminate()
        assertFalse(heard())
    }

    /** The device id handed over as the log session starts (CommonModule's start) is the id the logs go out under. */
    @Test
    fun theDeviceIdKeysTheLogs() {
        // Robolectric's settings store keeps the id, which startSession then reads as the log key.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789")
        LogManager.getInstance().startSession()
        assertEquals("0a1b2c3d4e5f6789", BaseLogManager.userIdKey)
        MMKVStore.mIsLogOpen = "1"
        LogManager.getInstance().addLog("1004", "toy connected")
        // Sending happens off the test thread, so the check polls the logs the backend received
        // for the device id.
        LogManager.getInstance().sendPendingLogs()
        assertTrue(waitFor { backend.state.logs.any { it["deviceId"] == "0a1b2c3d4e5f6789" } })
    }
}
