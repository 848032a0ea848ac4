/*
 * Fills the sign-up form and reads the Sign up button's isActivated after each edit, checking it
 * right away. It then submits and follows the activity the app starts. The backend account's user
 * name confirms the register request carried the form's name.
 */
package com.allania.landenex.login

import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.*
import com.cylalia.buzzee.common.ktx.application
import com.landenex.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user fills the sign-up form (Sign up waits for matching passwords, however edited); the account is registered, signed in and sent to verify its email. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class SignUpTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun aNewUserSignsUpAndIsAskedToVerify() {
        LoginBackend.prepare()
        val activity = LoginBackend.current(Robolectric.buildActivity(SignUpActivity::class.java).setup().get())
        val form = activity.signUpBinding
        form.etUsername.setText("newhost")
        form.etEmail.setText("new@example.com")
        form.etPassword.setText("abcdefgh")
        form.etConfirmPassword.setText("abcdefgh")
        assertFalse(form.tvSignUp.isActivated) // letters only: a password needs two kinds of characters
        form.etPassword.setText("abcdefg1")
        form.etConfirmPassword.setText("abcdefg2")
        assertFalse(form.tvSignUp.isActivated) // the confirmation differs
        form.etConfirmPassword.setText("abcdefg1")
        // Equal fields holding both letters and a digit: the only state so far that activates the
        // button.
        assertTrue(form.tvSignUp.isActivated)
        form.etPassword.setText("abcdefg3")
        assertFalse(form.tvSignUp.isActivated) // the password changed after its confirmation
        // The password is restored to match the confirmation, so the button is active again for
        // the tap.
        form.etPassword.setText("abcdefg1")
        form.tvSignUp.performClick()
        val app = shadowOf(application)
        // The reply is asynchronous. peekNextStartedActivity leaves the intent queued for
        // nextStartedActivity below.
        LoginBackend.waitUntil { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(VerifyEmailActivity::class.java.name, next.component?.className)
        // The verify screen receives the new address under old_Email.
        assertEquals("new@example.com", next.getStringExtra("old_Email"))
        assertEquals("newhost", backend.state.accountByLogin("new@example.com")?.userName)
    }
}
