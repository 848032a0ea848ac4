package com.allania.landenex.login

import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.PrivacyActivity
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.StartApp
import com.landenex.initializer.NetConfigInitializer
import com.cylalia.buzzee.common.repository.UserRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The privacy page uploads the data-sharing switch (on at first) and the CRM auto-exemption switch as the user flips them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PrivacyTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @After fun tearDown() = stopKoin()

    @Test
    fun theSwitchesReachTheAccount() {
        LoginBackend.prepare()
        startKoin { androidContext(application); modules(commonModule) }
        NetConfigInitializer().create(application) // the app's startup initializer: the request client with the session headers
        backend.registerAccount("quiet@example.com", "secret123")
        LoginBackend.signIn("quiet@example.com")
        val account = backend.state.accountByLogin("quiet@example.com")!!
        val activity = LoginBackend.current(Robolectric.buildActivity(PrivacyActivity::class.java).setup().get())
        LoginBackend.waitUntil { MMKVStore.privacySwitchStatus != null }
        assertEquals("1", account.uploadDataSwitch)
        Thread.sleep(600) // past the repeat guard
        activity.findViewById<android.view.View>(R.id.iv_check).performClick()
        LoginBackend.waitUntil { account.uploadDataSwitch == "0" }
        assertEquals("0", MMKVStore.privacySwitchStatus)
        Thread.sleep(600)
        activity.findViewById<android.view.View>(R.id.iv_check_box_check).performClick()
        LoginBackend.waitUntil { account.crmAutoEnabled }
        assertEquals(true, account.crmAutoEnabled)
        // the upload's flow ends after its one answer, so a caller collecting it to the end goes on
        assertEquals(1, runBlocking { withTimeout(5_000) { UserRepository().changeSetting(false).toList() } }.size)
    }
}
