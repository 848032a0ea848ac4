package com.allania.landenex.login

import android.app.Activity
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.presenter.ForgetPasswordPresenter
import com.allania.landenex.login.ui.view.IForgetPasswordView
import com.cylalia.buzzee.wear_data.user.EmailType
import com.landenex.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26 (its presenter; ForgetPasswordActivity waits in pending/): the reset mail goes to a known account, an unknown one gets the server's error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ForgetPasswordTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    private var sent: EmailType? = null
    private var error: String? = null

    private fun forget(email: String) {
        LoginBackend.prepare()
        LoginBackend.current(Robolectric.buildActivity(Activity::class.java).setup().get())
        val view = object : IForgetPasswordView {
            override fun onCodeSent(emailType: EmailType?, token: String?) { sent = emailType }
            override fun showToast(errorMsg: String) { error = errorMsg }
        }
        ForgetPasswordPresenter().apply { attachView(view) }.forgetPassword(EmailType.SEND, email)
        LoginBackend.waitUntil { sent != null || error != null }
    }

    @Test
    fun aKnownAccountGetsTheResetMail() {
        backend.registerAccount("forgot@example.com", "secret123")
        forget("forgot@example.com")
        assertEquals(EmailType.SEND, sent)
        assertEquals("reset", backend.mails().single { it.to == "forgot@example.com" }.kind)
    }

    @Test
    fun anUnknownAccountShowsTheServersError() {
        forget("nobody@example.com")
        assertEquals("This account does not exist", error)
    }
}
