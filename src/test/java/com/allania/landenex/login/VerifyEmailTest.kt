package com.allania.landenex.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.VerifyEmailActivity
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.LoginType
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

/** J27: "I have verified" tells an unverified user so; Resend sends the mail again; once the mail's link is opened, it signs the user in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class VerifyEmailTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun theUserVerifiesThenIsSignedIn() {
        LoginBackend.prepare()
        backend.registerAccount("fresh@example.com", "secret123", verified = false)
        MMKVStore.email = "fresh@example.com" // as the refused login's saveLogin leaves it
        val intent = Intent(application, VerifyEmailActivity::class.java)
            .putExtra("old_Email", "fresh@example.com").putExtra("password", "secret123")
            .putExtra("login_type", LoginType.SIGN_UP)
        val activity = LoginBackend.current(Robolectric.buildActivity(VerifyEmailActivity::class.java, intent).setup().get())
        val submit = activity.findViewById<android.view.View>(R.id.tv_submit)
        submit.performClick()
        LoginBackend.waitUntil { LoginBackend.toastText() != null }
        assertEquals(activity.getString(R.string.signup_warning_incorrect), LoginBackend.toastText())
        // the guide's Resend sends the mail again
        val guide = activity.findViewById<TextView>(R.id.tv_email_guide)
        val sent = backend.mails().count { it.kind == "verify" }
        val resend = guide.text.indexOf("Resend")
        (guide.text as Spanned).getSpans(resend, resend + 6, ClickableSpan::class.java).single().onClick(guide)
        LoginBackend.waitUntil { backend.mails().count { it.kind == "verify" } > sent }
        assertEquals(sent + 1, backend.mails().count { it.kind == "verify" })
        backend.verifyEmail("fresh@example.com") // the user opens the link in the mail
        Thread.sleep(600) // past the button's repeat guard
        submit.performClick()
        LoginBackend.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val session = WearData.getInstance().userSession.userLoginBean
        assertTrue(session.isVerify && session.gtoken.isNotEmpty())
    }
}
