/*
 * Walks one unverified account through the verify flow in a single test, since each step depends
 * on the account state the last one left. Each new screen is built from the intent the previous
 * one started, and registered with current. A second, verified account supplies the taken address.
 * Repeated taps wait 600 ms so the click guard does not drop them. The checks read toasts, the
 * backend's mail log and its account records.
 */
package com.allania.landenex.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.EditEmailAddressActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * "I have verified" tells an unverified user so; Change email address refuses a taken address
 * and moves the account to a free one, which the verify screen then names; Resend sends the mail
 * to it again; once the mail's link is opened, it signs the user in.
 */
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
        // verified = false makes the first I-have-verified tap fail with a warning.
        backend.registerAccount("fresh@example.com", "secret123", verified = false)
        backend.registerAccount("taken@example.com", "other123")
        MMKVStore.email = "fresh@example.com" // as the refused login's saveLogin leaves it
        val intent = Intent(application, VerifyEmailActivity::class.java)
            .putExtra("old_Email", "fresh@example.com").putExtra("password", "secret123")
            .putExtra("login_type", LoginType.SIGN_UP)
        val first = LoginBackend.current(Robolectric.buildActivity(VerifyEmailActivity::class.java, intent).setup().get())
        first.findViewById<View>(R.id.tv_submit).performClick()
        LoginBackend.waitUntil { LoginBackend.toastText() != null }
        // The toast must equal the app's own warning string.
        assertEquals(first.getString(R.string.signup_warning_incorrect), LoginBackend.toastText())
        // Change email address: a taken address is refused and changes nothing, a free one is taken
        first.findViewById<View>(R.id.tv_edit_email_address).performClick()
        // Built from the intent the tap queued on the application.
        val edit = LoginBackend.current(Robolectric.buildActivity(EditEmailAddressActivity::class.java, shadowOf(application).nextStartedActivity).setup().get())
        edit.findViewById<EditText>(R.id.et_email).setText("taken@example.com")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        LoginBackend.waitUntil { LoginBackend.toastText() == "This email is already registered" }
        assertEquals("This email is already registered", LoginBackend.toastText())
        // Looked up by the old address, showing the refused change left the account's email as it
        // was.
        assertEquals("fresh@example.com", backend.state.accountByLogin("fresh@example.com")?.email)
        edit.findViewById<EditText>(R.id.et_email).setText("new@example.com")
        Thread.sleep(600) // past the button's repeat guard
        edit.findViewById<View>(R.id.tv_submit).performClick()
        // A successful change finishes the edit page and starts a new verify screen, read back
        // from the queue below.
        LoginBackend.waitUntil { edit.isFinishing }
        val back = shadowOf(application).nextStartedActivity
        assertEquals(VerifyEmailActivity::class.java.name, back.component?.className)
        val activity = LoginBackend.current(Robolectric.buildActivity(VerifyEmailActivity::class.java, back).setup().get())
        val submit = activity.findViewById<View>(R.id.tv_submit)
        // the guide's Resend sends the mail again
        val guide = activity.findViewById<TextView>(R.id.tv_email_guide)
        // The new verify screen names the changed address.
        assertTrue(guide.text.contains("new@example.com"))
        // Counted before Resend, so the later check proves exactly one new verify mail.
        val sent = backend.mails().count { it.kind == "verify" && it.to == "new@example.com" }
        val resend = guide.text.indexOf("Resend")
        (guide.text as Spanned).getSpans(resend, resend + 6, ClickableSpan::class.java).single().onClick(guide)
        LoginBackend.waitUntil { backend.mails().count { it.kind == "verify" && it.to == "new@example.com" } > sent }
        assertEquals(sent + 1, backend.mails().count { it.kind == "verify" && it.to == "new@example.com" })
        backend.verifyEmail("new@example.com") // the user opens the link in the mail
        Thread.sleep(600) // past the button's repeat guard
        // This is the submit view found before Resend, tapped now that the account is verified.
        submit.performClick()
        LoginBackend.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val session = WearData.getInstance().userSession.userLoginBean
        // A verified bean with a non-empty gtoken shows the login ran after verification.
        assertTrue(session.isVerify && session.gtoken.isNotEmpty())
    }
}
