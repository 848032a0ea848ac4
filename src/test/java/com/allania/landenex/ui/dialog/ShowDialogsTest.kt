/*
 * Sets up a broadcast screen for a show on "site" before each test and tears it down after. Three
 * of its dialogs are driven: More settings' test tip, the tippers list with its private chat, and
 * the private-show request and end sheets. Setup order matters: the BleService is bound and Koin
 * started before the activity, and the stream info is cached before RtmpMainFragment is added and
 * its surface callback run. Commands the app sends to the toy are read from toy.commands.
 * Tear-down removes the activity from activities, destroys it and stops Koin, so each test starts
 * fresh.
 */
package com.allania.landenex.ui.dialog

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.allania.landenex.R
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.streamModule
import com.allania.landenex.ui.chatbox.ChatDialogFragment
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.rtmp.RtmpMainFragment
import com.allania.landenex.ui.web.JsEchoApi
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.putRule
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.home.homeModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import wendu.dsbridge.CompletionHandler

/** The broadcast screen's dialogs during a show on the site "site". */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ShowDialogsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own peripheral with an
     * empty command log.
     */
    private val toy = ToyPeripheral()
    private lateinit var service: BleService
    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: RtmpMainFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the looper clock 50 ms per round, so delayed posts such as countdowns run, and
     * fails through assertTrue after ten seconds of wall time.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Gives the list a size so its rows are bound, clicks the row at the position and runs what
     * the click posted; the !! fails when no row is bound there.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        service = Robolectric.setupService(BleService::class.java).also { it.c = toy }
        // Binding BleService returns this same service's binder, so the app's BLE code reaches the
        // instance set up above.
        shadowOf(application).setComponentNameAndServiceForBindService(ComponentName(application, BleService::class.java), service.onBind(null))
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
        screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = screen.setup().get()
        // Static show helpers such as MoreSettingDialog.show take no activity, so the activity is
        // listed here for them.
        activities += activity
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
        fragment = RtmpMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        fragment.surfaceCreated(fragment.binding.surfaceView.holder) // the screen takes the show's platform
    }

    @After
    fun tearDown() {
        activities -= activity
        screen.pause().stop().destroy() // its screen's observers end with it
        stopKoin()
    }

    /** More settings' Test tip opens the test-tip sheet; a test tip of 50 tokens vibrates the toy at its rule's level. */
    @Test
    fun aTestTipVibratesTheToyByTheRules() {
        // A toy config listing type Osci with func v on, matching the realType of the profile
        // built below.
        WearData.getInstance().toySession.setToyConfig(
            """{"dv":1,"data":{"info":"[{\"symbol\":[\"s\"],\"type\":\"Osci\",\"realType\":\"Osci\",\"func\":{\"v\":true}}]"}}"""
        )
        val profile = ToyProfile().apply { address = toy.address; name = "Toy"; realType = "Osci" }
        // The service connection is fed the bound binder directly before connect is called.
        BleManager.getInstance().serviceConnection.onServiceConnected(ComponentName(application, BleService::class.java), service.onBind(null))
        BleManager.getInstance().connect(profile)
        // The wait's label treats a battery level of 85 on the profile as the toy being ready.
        waitFor("the toy") { profile.batteryLevel == 85 }
        // The rule for site covers tips from 1 to 100 at level v 12 for time 2, so the 50-token
        // test tip falls inside it and should send Vibrate:12;.
        putRule("site", RuleData("site", BasicLevel(mutableListOf(BasicLevelData(tipBegin = "1", tipEnd = "100", time = "2", v = 12)))))

        fragment.binding.livingView.ivMoreFunctions.performClick()
        idle()
        val more = activity.supportFragmentManager.findFragmentByTag("MoreSettingDialog") as MoreSettingDialog
        more.requireDialog().findViewById<RecyclerView>(R.id.rv_more).clickRow(5) // Test tip
        // The test-tip sheet belongs to the fragment's child manager, not the activity's.
        val sheet = (fragment.childFragmentManager.findFragmentByTag("TestTipDialog") as TestTipDialog).requireDialog()
        sheet.findViewById<EditText>(R.id.et_tip_tokens).setText("50")
        // Sending waits until the rule panel is visible, which shows the 50 tokens have been
        // matched to the rule.
        waitFor("the rule shown") { sheet.findViewById<View>(R.id.ll_rule).visibility == View.VISIBLE }
        sheet.findViewById<View>(R.id.tv_send_tip).performClick()
        // The command shows up in the peripheral's log once the app writes it to the toy.
        waitFor("the vibration") { "Vibrate:12;" in toy.commands }
    }

    /** The room's tokens open the tippers list, which lists the page's tips; a tipper opens the private chat with them, whose back arrow closes it. */
    @Test
    fun theTippersListOpensAChatWithATipper() {
        // Tapping the room's token count opens the tippers list.
        fragment.binding.livingView.tvRoomToken.performClick()
        idle()
        val tippers = activity.supportFragmentManager.findFragmentByTag("TippersDialog") as TippersDialog
        // the page's answer to the list's request
        WebViewHelper.postWebDataEvent("""{"content":{"list":[{"userName":"fan","tokens":50}],"tokens":50}}""", WebCallbackEvent.HANDLE_GET_TIP_LIST)
        idle()
        // tipAdapter holds only data rows; in the list view the header takes row 0, so fan is row
        // 1.
        assertEquals(listOf("fan"), tippers.tipAdapter.data.map { it.userName })
        tippers.requireDialog().findViewById<RecyclerView>(R.id.rv_viewers).clickRow(1) // row 0 is the header
        val chat = activity.supportFragmentManager.findFragmentByTag("ChatDialogFragment") as ChatDialogFragment
        idle()
        // the chat's back arrow closes the dialog (it has no nav host to go up in)
        val toolbar = chat.childFragmentManager.findFragmentByTag("ChatFragmentForDialog")!!.requireView().findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        idle()
        // Closing must remove ChatDialogFragment from the fragment manager, not only hide it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ChatDialogFragment"))
    }

    /** A viewer's private-show request is accepted in its countdown sheet; the viewer's end offers to resume the broadcast. */
    @Test
    fun aPrivateShowIsAcceptedThenResumedFrom() {
        val page = object : CompletionHandler<Any?> {
            override fun complete(retValue: Any?) {}
            override fun complete() {}
            override fun setProgressData(value: Any?) {}
        }
        // Builds a private message from fan of the given type, with lastTime 30 and ctc 0, and
        // passes it through JsEchoApi as the page would.
        fun fromPage(type: String) = JsEchoApi().websocketliveRoomMsgInfo(
            """{"target":"room","site":"site","room":"r","type":"private","content":{"username":"fan","type":"$type","lastTime":30,"ctc":0}}""", page
        )
        val privateView = fragment.binding.livingView.privateShowView
        fromPage("userInitiatePrivate")
        // The request dialog is added to the fragment's child manager once the page message has
        // been handled.
        waitFor("the request") { fragment.childFragmentManager.findFragmentByTag("PrivateShowDialog") != null }
        val request = (fragment.childFragmentManager.findFragmentByTag("PrivateShowDialog") as PrivateShowDialog).requireDialog()
        // The countdown text names the requesting viewer once it has started.
        waitFor("the countdown") { request.findViewById<TextView>(R.id.tv_content).text.contains("fan") }
        request.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        // Accepting puts the private-show view into its living state.
        assertTrue(privateView.living)

        fromPage("userEndPrivate")
        waitFor("the end") { fragment.childFragmentManager.findFragmentByTag("PrivateEndShowDialog") != null }
        (fragment.childFragmentManager.findFragmentByTag("PrivateEndShowDialog") as PrivateEndShowDialog)
            .requireDialog().findViewById<View>(R.id.tv_resume).performClick()
        idle()
        // Resuming leaves the private state and shows the live info row again.
        assertFalse(privateView.living)
        assertEquals(View.VISIBLE, fragment.binding.livingView.llLiveInfo.visibility)
    }
}
