/*
 * One Robolectric test runs the whole life of a control link against a LocalBackend: it signs in
 * through LoginPresenter, starts Koin, binds the BLE service and places a fake toy in the
 * connected-toy map. It then drives CreateControlLinkDialog, checks the link the backend recorded
 * against the ControlLinkDialog it opens, and connects the control-link socket so the backend's
 * open event reaches ClinkViewModel. Finally it ends the session from the view model and waits for
 * both sides. The order matters: the server configuration and login come before Koin and the
 * dialogs, and the socket must be connected before the backend sends the open event.
 */
package com.allania.landenex.ui.dialog.controllink

import android.app.Activity
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.LocalBackend
import com.landatia.sdk.ble.BleService
import com.allania.landenex.R
import com.allania.landenex.login.ui.presenter.LoginPresenter
import com.allania.landenex.login.ui.view.ILoginView
import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.socketio.link.SocketIoClinkBindListener
import com.allania.landenex.streamModule
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.ktx.refreshAppConfig
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.ClinkSocketBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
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
import org.robolectric.shadows.ShadowLooper

/**
 * The host picks a connected toy and a duration (capped for its unit) in CreateControlLinkDialog;
 * the link the server creates is shown in ControlLinkDialog; the viewer opening it reaches the app
 * over the control-link socket, and ending the session ends the link on the server and in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ControlLinkTest {
    /**
     * The condition is polled every 20 ms for up to 10 s. Between polls the main looper is drained
     * so that work the app posted to the main thread can run, and a timeout fails with the name
     * given in what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * This signs in the way the login screen does, through LoginPresenter with a view that ignores
     * everything except the end of the attempt.
     */
    private fun logIn(backend: LocalBackend, email: String) {
        backend.registerAccount(email, "secret123")
        refreshAppConfig() // the password key, as App's boot loads it
        // The login waits for this, since the key arrives in the app config fetched just before.
        waitFor("the app config") { WearData.getInstance().appSession.appConfigBean.modulus.isNotEmpty() }
        // Either onError or onLoginSuccess sets done, so this helper returns after any outcome; a
        // failed login shows up later as a failing step.
        var done = false
        val view = object : ILoginView {
            override fun onRulesLoaded(rules: List<RuleData>) {}
            override fun hideLoading2() {}
            override fun startLogin(loginType: LoginType?, token: String?, loginPwd: String?, mobile: String?) {}
            override fun onError(errorMsg: String?) { done = true }
            override fun onLoginSuccess(loginBean: UserLoginBean?) { done = true }
        }
        // The view is attached before logIn so the presenter has somewhere to report the result.
        LoginPresenter().apply { attachView(view) }.logIn(LoginType.NORMAL, email, "secret123")
        waitFor("the login") { done }
    }

    @Test
    fun aCreatedLinkIsShownOpenedAndEnded() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            StoreUtil.init(application)
            WearUtil.serverEnvironment = 3
            // The local backend's server configuration is stored before HostConfigProvide loads
            // it, and the global domain is set afterwards from the resulting app-server address.
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            activities += Robolectric.buildActivity(Activity::class.java).setup().get()
            logIn(backend, "clink@example.com")
            // Koin is started only after the login and is stopped in the finally block, whatever
            // the outcome.
            startKoin { androidContext(application); modules(commonModule, streamModule) }
            // the BLE service the toy pieces bind, as BleManagerTest sets it up
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
            )
            // The toy is put straight into nowConnectedMap and no BLE connection is made, so the
            // create dialog offers it as a connected toy.
            val toy = ToyProfile().apply { address = "AA:BB:CC:DD:EE:01"; name = "Toy" }
            WearData.getInstance().toySession.nowConnectedMap[toy.address] = toy

            // In touch mode the text field is not focused, which the cap check below relies on.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val create = CreateControlLinkDialog(false)
            create.show(activity.supportFragmentManager, "create")
            // The dialog's fragment transaction is posted, so the main looper is drained before
            // its binding is used.
            ShadowLooper.idleMainLooper()
            // 100 in the field (not focused, as on a touch screen) is capped at 60 once the unit
            // turns from seconds to minutes
            create.mBinding.etValue.setText("100")
            create.mBinding.llUnit.performClick()
            shadowOf(application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_times_minutes).performClick()
            // With the unit switched to minutes, the 100 typed above is capped, so the field now
            // reads 60.
            assertEquals("60", create.mBinding.etValue.text.toString())
            create.mBinding.etValue.setText("30")
            create.mBinding.tvCreateNewLink.performClick()
            waitFor("the link dialog") { activity.supportFragmentManager.findFragmentByTag("ControlLinkDialog") != null }
            // single() also checks that exactly one link was created by the tap.
            val link = backend.state.links.values.single()
            // The toy is sent in the formatted, lowercase form of its address, and the test checks
            // for that form.
            assertTrue(link.toyJson, link.toyJson.contains(toy.address.formatAddress().lowercase()))
            val shown = activity.supportFragmentManager.findFragmentByTag("ControlLinkDialog") as ControlLinkDialog
            // The short URL shown is the backend's base URL, then "/c/", then the link's code.
            assertEquals(backend.baseUrl + "/c/" + link.code, shown.shortUrl)
            assertEquals(link.code, shown.shortCode)

            // The bind listener is added before connect, so the socket's events reach it from the
            // start.
            CLinkSocketIoClient.getInstance().addBindListener(SocketIoClinkBindListener.getInstance())
            CLinkSocketIoClient.getInstance().connect(ClinkSocketBean(LocalBackend.SOCKET_PATH, backend.clinkSocketUrl))
            // until the client itself is connected: socket.io-client hands events it buffered before that
            // to the listeners with the event name as the first argument
            waitFor("the control-link socket") { CLinkSocketIoClient.getInstance().isConnected && backend.connectedClients("clink") == 1 }
            backend.clinkOpen("clink@example.com")
            val viewModel = activity.getViewModel<ClinkViewModel>()
            // The view model's side effects are read from replayCache, so the test sees the latest
            // one even though nothing here is collecting them.
            waitFor("the open link") { viewModel.sideEffectFlow.replayCache.lastOrNull() is ClinkSideEffect.LinkOpen }

            viewModel.endCurrentSession()
            // The end is checked in two places: the server's record of the link, and then the side
            // effect in the app.
            waitFor("the end on the server") { link.status == 3 }
            waitFor("the end in the app") { viewModel.sideEffectFlow.replayCache.lastOrNull() == ClinkSideEffect.LinkEnd }
            // Ending the session clears the current link id to an empty string.
            assertEquals("", viewModel.state.linkId)
        } finally {
            // The cleanup runs even when an assertion fails: the socket is disconnected, then Koin
            // is stopped, then the backend is stopped.
            CLinkSocketIoClient.getInstance().disconnect()
            stopKoin()
            backend.stop()
        }
    }
}
