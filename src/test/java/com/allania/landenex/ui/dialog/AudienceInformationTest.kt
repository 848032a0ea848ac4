package com.allania.landenex.ui.dialog

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.SocketRecord
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogAudienceInformationBinding
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.login.LoginBackend
import com.allania.landenex.streamModule
import com.allania.landenex.ui.chatbox.ViewersFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.user.Audience
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.google.gson.JsonObject
import com.landenex.StartApp
import com.landenex.initializer.NetConfigInitializer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J48: a viewer tapped in the chat box's viewers shows their total tips as the server keeps them (GET /api/cam/crm/get-viewer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class AudienceInformationTest {
    @After
    fun tearDown() {
        stopKoin()
        LoginBackend.stop()
    }

    @Test
    fun aViewerShowsTheirTotalTipsFromTheServer() {
        LoginBackend.start()
        LoginBackend.prepare()
        startKoin { androidContext(application); modules(commonModule, streamModule) }
        NetConfigInitializer().create(application)
        val backend = LoginBackend.backend
        val accountId = backend.registerAccount("host@example.com", "secret123")
        LoginBackend.signIn("host@example.com")
        LiveTrackerManager.updateLivingSession(camSite = "site", modelName = "host1")
        // what the live channel recorded of the viewer's tips in earlier shows
        listOf(700, 534).forEach { tip ->
            val content = JsonObject().apply {
                addProperty("viewerName", "fan"); addProperty("pf", "site"); addProperty("modelName", "host1"); addProperty("tipNum", tip)
            }
            backend.state.socketRecords.add(SocketRecord("live", "crm_viewer_tip_message", emptyList(), accountId, content))
        }

        val activity = LoginBackend.current(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        activity.getViewModel<MainWebViewViewModel>()
        val viewers = ViewersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewers).commitNow()
        activity.getViewModel<PlatformBridgeViewModel>().onReceiveMsgSubscribe(
            WebEvent.RECEIVE_MESSAGES, ChatMessage(messageType = LiveMessageType.PRIVATE_CHAT_USER_LIST, userList = listOf(Audience(userName = "fan")))
        )
        // the page's tip list of this show
        WebViewHelper.postWebDataEvent("""{"content":{"list":[{"userName":"fan","tokens":50}],"tokens":50}}""", WebCallbackEvent.HANDLE_GET_TIP_LIST)
        LoginBackend.waitUntil { viewers.view!!.findViewById<RecyclerView>(R.id.rv_views).adapter!!.itemCount == 2 }
        val rows = viewers.view!!.findViewById<RecyclerView>(R.id.rv_views)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // row 0 is the header
        val total = { (activity.supportFragmentManager.findFragmentByTag("TippersDialog") as? AudienceInformationDialog)?.dialog
            ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.let { DataBindingUtil.getBinding<DialogAudienceInformationBinding>(it)?.tvTotalTips?.text?.toString() } ?: "" }
        LoginBackend.waitUntil { total().startsWith("1234 tks") }
        assertTrue(total(), total().startsWith("1234 tks"))
    }
}
