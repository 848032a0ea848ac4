/*
 * Drives the login screen against the local backend. logIn prepares the config, builds the screen,
 * fills in the credentials, ticks Remember me and taps login. A failed login is seen through its
 * toast. A successful one is seen through the activity finishing and the account and remember flag
 * kept in MMKVStore.
 */
package com.allania.landenex.login

import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.*
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screen: an unknown account shows the server's error; a known one logs in, gets its rules, is remembered and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LoginScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    /**
     * Remember me is ticked every time, so the success path stores the values that the second test
     * reads back from MMKVStore.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        LoginBackend.prepare()
        val activity = LoginBackend.current(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        activity.loginBinding.etUsername.setText(email)
        activity.loginBinding.etPassword.setText(password)
        activity.loginBinding.rememberMeCheckBox.isChecked = true
        activity.loginBinding.tvLogin.performClick()
        return activity
    }

    @Test
    fun anUnknownAccountShowsTheServersError() {
        logIn("stranger@example.com", "secret123")
        // Waits for a toast to appear, then compares its text with the backend's message.
        LoginBackend.waitUntil { LoginBackend.toastText() != null }
        assertEquals("This account does not exist", LoginBackend.toastText())
    }

    @Test
    fun aKnownAccountLogsInAndIsRemembered() {
        backend.registerAccount("known@example.com", "secret123")
        // Set on the server-side account before login, so the rules fetch that follows the login
        // returns this single twitch level.
        backend.state.accountByLogin("known@example.com")!!.rulesJson =
            """[{"site":"twitch","basicLevel":{"enable":true,"data":[{"tipBegin":"1","tipEnd":"9","v":5,"time":"5"}]}}]"""
        val activity = logIn("known@example.com", "secret123")
        // A successful login finishes the activity, and that is the only completion signal waited
        // on.
        LoginBackend.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("known@example.com", MMKVStore.getLastAccount())
        assertTrue(MMKVStore.isRememberPassword())
    }
}
