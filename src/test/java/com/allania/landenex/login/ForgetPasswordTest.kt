/*
 * Drives the password-reset screen against a local backend under Robolectric. The companion starts
 * one backend for the whole class and stops it after the last test. Each test calls forget, which
 * builds the screen, types an address and taps submit. The reply arrives asynchronously, so each
 * test then polls with waitUntil. The checks are the backend's mail log and the shown guide text,
 * or the latest toast.
 */
package com.allania.landenex.login

import android.view.View
import android.widget.TextView
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ActivityForgetPasswordBinding
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.*
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reset screen: the reset mail goes to a known account and the sent notice names it; an unknown one gets the server's error. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    /**
     * prepare runs before the activity is built, so the hosts and app config exist when the
     * screen's presenter first needs them. Submit is tapped straight after the text is set, with
     * no wait in between.
     */
    private fun forget(email: String): ForgetPasswordActivity {
        LoginBackend.prepare()
        val activity = LoginBackend.current(Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get())
        val binding = activity.binding as ActivityForgetPasswordBinding
        binding.etEmail.setText(email)
        binding.tvSubmit.performClick()
        return activity
    }

    @Test
    fun aKnownAccountGetsTheResetMail() {
        backend.registerAccount("forgot@example.com", "secret123")
        // The fragment container becomes visible only once the sent notice is shown, so the test
        // waits on its visibility rather than on a fixed delay.
        val container = (forget("forgot@example.com").binding as ActivityForgetPasswordBinding).flFragmentContainer
        LoginBackend.waitUntil { container.visibility == View.VISIBLE }
        // single fails if no mail or more than one mail went to this address, so a duplicate send
        // also fails the test.
        assertEquals("reset", backend.mails().single { it.to == "forgot@example.com" }.kind)
        assertEquals(
            "We will send a link to reset your password to forgot@example.com",
            container.findViewById<TextView>(R.id.tv_forgot_password_guide).text.toString()
        )
    }

    @Test
    fun anUnknownAccountShowsTheServersError() {
        // No account is ever registered under this address, so the backend answers with its error.
        forget("nobody@example.com")
        LoginBackend.waitUntil { LoginBackend.toastText() != null }
        assertEquals("This account does not exist", LoginBackend.toastText())
    }
}
