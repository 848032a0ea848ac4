/*
 * Runs one show through a login backend. The host signs in and turns CRM on in Privacy, then a
 * broadcast screen for "site" connects its live socket, and three page tips from two viewers must
 * each reach the backend as a crm_viewer_tip_message naming the viewer. Next, a viewers list is
 * fed a user list and the page's tip list. Tapping the viewer's row opens the information dialog,
 * whose total is polled until it shows the server's figure. Koin and the backend are shared
 * globals, so the @After method stops both.
 */
package com.allania.landenex.ui.dialog

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogAudienceInformationBinding
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.login.LoginBackend
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.login.ui.activity.PrivacyActivity
import com.allania.landenex.streamModule
import com.allania.landenex.ui.chatbox.ViewersFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.rtmp.RtmpMainFragment
import com.allania.landenex.ui.web.JsEchoApi
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.socketio.SocketIoClient
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.user.Audience
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.home.homeModule
import com.landenex.initializer.NetConfigInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wendu.dsbridge.CompletionHandler

/** Two viewers' tips in a show reach the server as CRM tip records naming each; a viewer tapped in the chat box's viewers then shows their total tips as the server keeps them (GET /api/cam/crm/get-viewer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class AudienceInformationTest {
    /**
     * Runs even when the test fails, so neither Koin nor the login backend outlives it.
     */
    @After
    fun tearDown() {
        stopKoin()
        LoginBackend.stop()
    }

    @Test
    fun aViewerShowsTheirTipsOfTheShowFromTheServer() {
        LoginBackend.start()
        LoginBackend.prepare()
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
        NetConfigInitializer().create(application)
        // the toy view model binds the BLE service
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        val backend = LoginBackend.backend
        // The account must exist on the backend before the login screen submits it.
        backend.registerAccount("host@example.com", "secret123")
        // the host logs in and turns the CRM switch on in Privacy
        val login = LoginBackend.current(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.loginBinding.usernameInput.setText("host@example.com")
        login.loginBinding.passwordInput.setText("secret123")
        login.loginBinding.tvLogin.performClick()
        // The login is done once its activity finishes.
        LoginBackend.waitUntil { login.isFinishing }
        val privacy = LoginBackend.current(Robolectric.buildActivity(PrivacyActivity::class.java).setup().get())
        // The check box is tapped only after Privacy has loaded the CRM setting into MMKVStore;
        // until then the setting is null.
        LoginBackend.waitUntil { MMKVStore.crmSetting != null }
        Thread.sleep(600) // past the repeat guard
        privacy.findViewById<View>(R.id.iv_check_box_check).performClick()
        // The wait ends when the stored setting's JSON shows autoEnabled true, meaning the switch
        // was saved.
        LoginBackend.waitUntil { MMKVStore.crmSetting!!.contains("\"autoEnabled\":true") }

        // a show on "site": the screen opens the live channel
        getAppCacheData().set("extras_stream_info" to StreamInfo(platformInfo = PlatformInfo(platformName = "site", account = "host1")))
        val activity = LoginBackend.current(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        activity.getViewModel<MainWebViewViewModel>()
        val show = RtmpMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, show).commitNow()
        show.surfaceCreated(show.binding.surfaceView.holder)
        // Tips are sent only after the live channel's socket has connected.
        LoginBackend.waitUntil { SocketIoClient.getInstance().isConnected }
        // the page's tips of two viewers
        val page = object : CompletionHandler<Any?> {
            override fun complete(retValue: Any?) {}
            override fun complete() {}
            override fun setProgressData(value: Any?) {}
        }
        // Three tips: fan gives 700 and 534 (1234 in all) and other gives 20, each sent as the
        // page's room message.
        listOf("fan" to 700, "other" to 20, "fan" to 534).forEach { (user, amount) ->
            JsEchoApi().websocketliveRoomMsgInfo("""{"target":"room","site":"site","room":"r","type":"tip","content":{"user":"$user","amount":$amount}}""", page)
        }
        // Reads the backend's recorded live events on every call and keeps only the viewerName of
        // each crm_viewer_tip_message.
        val tips = { backend.liveEvents().filter { it.event == "crm_viewer_tip_message" }.map { it.content!!.get("viewerName").asString } }
        LoginBackend.waitUntil { tips().size == 3 }
        // Sorting makes the check independent of arrival order; each tip makes one record, so fan
        // appears twice.
        assertEquals(listOf("fan", "fan", "other"), tips().sorted())

        val viewers = ViewersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewers).commitNow()
        // A private-chat user list holding only fan gives the viewers fragment its one viewer.
        activity.getViewModel<PlatformBridgeViewModel>().onReceiveMsgSubscribe(
            WebEvent.RECEIVE_MESSAGES, ChatMessage(messageType = LiveMessageType.PRIVATE_CHAT_USER_LIST, userList = listOf(Audience(userName = "fan")))
        )
        // the page's tip list of this show
        WebViewHelper.postWebDataEvent("""{"content":{"list":[{"userName":"fan","tokens":1234}],"tokens":1254}}""", WebCallbackEvent.HANDLE_GET_TIP_LIST)
        LoginBackend.waitUntil { viewers.view!!.findViewById<RecyclerView>(R.id.rv_views).adapter!!.itemCount == 2 }
        val rows = viewers.view!!.findViewById<RecyclerView>(R.id.rv_views)
        // measure with 0 (UNSPECIFIED) and a fixed layout make the list bind its rows, so a holder
        // exists at position 1.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // row 0 is the header
        // The dialog is looked up by the tag TippersDialog and cast to AudienceInformationDialog.
        // The lambda returns an empty string until the dialog, its content view and its data
        // binding all exist, so the wait below can poll it safely.
        val total = { (activity.supportFragmentManager.findFragmentByTag("TippersDialog") as? AudienceInformationDialog)?.dialog
            ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.let { DataBindingUtil.getBinding<DialogAudienceInformationBinding>(it)?.tvTotalTips?.text?.toString() } ?: "" }
        // 1234 is fan's total as kept by the server: 700 plus 534.
        LoginBackend.waitUntil { total().startsWith("1234 tks") }
        assertTrue(total(), total().startsWith("1234 tks"))
    }
}
