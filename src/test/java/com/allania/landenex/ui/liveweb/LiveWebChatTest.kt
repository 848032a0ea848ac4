/*
 * Boots Koin with the common, home, toy and stream modules over the Robolectric application, puts
 * a MainWebViewFragment into a bare AppCompatActivity, then pushes a chat-box send state and
 * checks that the web view's last evaluated script carries the message text. setUp must run in
 * order: the application global and StoreUtil first, then the BLE service binding, then Koin.
 * tearDown stops Koin so that the next test can start it again.
 */
package com.allania.landenex.ui.liveweb

import android.content.ComponentName
import android.os.Looper
import com.landatia.sdk.ble.BleService
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.streamModule
import com.allania.landenex.ui.chatbox.ChatBoxViewModel
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.toy.toyModule
import com.landenex.StartApp
import com.landenex.home.homeModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The live web bridge hands a chat-box message to the live page through its JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class LiveWebChatTest {
    @Before
    fun setUp() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // the toy view model binds the BLE service
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        // startKoin throws if a Koin context is already running, which is why tearDown's stopKoin
        // has to run between tests.
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aChatMessageReachesThePage() {
        // as in the main shell, the activity's web view model comes from Koin
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The result is dropped. The call only creates the view model in the activity's store
        // before the fragment is added.
        activity.getViewModel<MainWebViewViewModel>()
        val fragment = MainWebViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs the fragment's posted start-up work before the chat message
        // is sent.
        shadowOf(Looper.getMainLooper()).idle()
        activity.getViewModel<ChatBoxViewModel>().updateViewState(ChatBoxViewState.SendMsgToChatroom("hello there", "u1"))
        // A second idle lets the posted chat state reach the page's bridge before the script is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Falls back to an empty string when nothing was evaluated, so the assertion fails with
        // the script as its message instead of throwing.
        val script = shadowOf(fragment.binding.webViewRtmp).lastEvaluatedJavascript ?: ""
        assertTrue(script, script.contains("hello there"))
    }
}
