/*
 * Uses a LoginBackend started once for the class. The test registers and signs in an account,
 * passes the resulting bean to ConfirmLoginActivity, taps login and waits until the
 * LoginSuccessEvent it subscribed to arrives. It then checks the login type, that the session
 * holds the registered account id, and that the activity finishes.
 */
package com.allania.landenex.login

import android.content.Intent
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.ConfirmLoginActivity
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.landenex.StartApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scanned login, confirmed, loads the account's profile and rules and reports the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ConfirmLoginTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    /**
     * Set by onLogin; it stays null until the event arrives.
     */
    private var event: LoginSuccessEvent? = null

    /**
     * Runs on the posting thread, EventBus's default mode.
     */
    @Subscribe fun onLogin(e: LoginSuccessEvent) { event = e }

    @Test
    fun confirmingLogsTheScannedAccountIn() {
        LoginBackend.prepare()
        val accountId = backend.registerAccount("scanned@example.com", "secret123")
        val bean = LoginBackend.signIn("scanned@example.com") // as the scan leaves the session
        val intent = Intent(application, ConfirmLoginActivity::class.java).putExtra("param_parcelable", bean)
        val activity = LoginBackend.current(Robolectric.buildActivity(ConfirmLoginActivity::class.java, intent).setup().get())
        // The test class registers itself after the activity is built and before the tap, so it
        // catches the event of this login.
        EventBus.getDefault().register(this)
        try {
            activity.findViewById<android.widget.TextView>(R.id.tv_login).performClick()
            LoginBackend.waitUntil { event != null }
        } finally {
            // Unregistering in finally leaves no subscriber behind when the wait throws.
            EventBus.getDefault().unregister(this)
        }
        assertEquals(LoginType.SCAN_QRCODE, event?.loginType)
        assertEquals(accountId, WearData.getInstance().userSession.userLoginBean.accountId)
        assertTrue(activity.isFinishing)
    }
}
