/*
 * Drives the problem-report flow under Robolectric against one local backend, which both tests
 * share: the companion starts it once before any test runs and stops it after all of them. The
 * first test goes from the main shell's camera preview to the report screen and checks the request
 * the backend records. The second registers an account first, then checks that sending with its
 * email shows the login prompt exactly once, and that recreating the screen neither shows the
 * prompt again nor loses typed input. Both tests use waitFor, which drains the main looper between
 * checks so that posted work and network callbacks can finish.
 */
package com.allania.landenex.ui.report

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.allania.landenex.ui.preview.PreviewStreamFragment
import com.cylalia.buzzee.common.ui.dialog.LoginTipsDialog
import com.landenex.ui.app.AppMainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Problem" on the camera preview opens the problem report, which sends the email and text to the
 * server; the email of an account asks a guest to log in, once.
 */
@RunWith(RobolectricTestRunner::class)
class ProblemReportTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Checks the condition before each idle, so a condition that is already true returns without
     * running the looper; after 500 rounds of 20 ms sleeps, about 10 s, it fails with the given
     * label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theReportReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // the shell opens the camera preview when camera and microphone are granted
        val shell = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        var preview: PreviewStreamFragment? = null
        waitFor("the preview") {
            // Any missing link, such as the nav host not yet attached or no primary destination
            // yet, leaves preview null and the loop polls again.
            preview = shell.supportFragmentManager.findFragmentById(R.id.nav_app_main)?.childFragmentManager?.primaryNavigationFragment as? PreviewStreamFragment
            preview != null
        }
        preview!!.binding.tvProblem.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is saved into next as
        // it is read, for the check and the launch below.
        waitFor("the report screen") { (shadowOf(app).nextStartedActivity ?: next).also { next = it } != null }
        assertEquals(ProblemReportActivity::class.java.name, next!!.component?.className)

        // Launching with that same intent passes on whatever extras the preview put in it.
        val report = Robolectric.buildActivity(ProblemReportActivity::class.java, next).setup().get()
        report.findViewById<EditText>(R.id.et_email).setText("new@example.com")
        report.findViewById<EditText>(R.id.et_content).setText("the stream froze")
        report.findViewById<View>(R.id.tv_send_feedback).performClick()
        waitFor("the report") { backend.state.feedback.isNotEmpty() }
        // single() fails if more than one feedback was recorded, so this click must be the
        // backend's only report so far.
        val sent = backend.state.feedback.single()
        assertEquals("/api/sm/feedback/newUserSave", sent.path)
        assertEquals("new@example.com", sent.fields["email"])
        assertEquals("the stream froze", sent.fields["content"])
        waitFor("the cleared form") { report.findViewById<EditText>(R.id.et_email).text.isEmpty() }
    }

    @Test
    fun anAccountsEmailAsksTheGuestToLogInOnce() {
        backend.registerAccount("known@example.com", "secret123")
        // The controller is kept because the second half recreates this activity through it.
        val controller = Robolectric.buildActivity(ProblemReportActivity::class.java).setup()
        val report = controller.get()
        report.findViewById<EditText>(R.id.et_email).setText("known@example.com")
        report.findViewById<EditText>(R.id.et_content).setText("the stream froze")
        report.findViewById<View>(R.id.tv_send_feedback).performClick()
        waitFor("the login prompt") { report.supportFragmentManager.fragments.any { it is LoginTipsDialog } }
        // Extra idle rounds, about 200 ms, give a duplicate prompt time to appear before the count
        // is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, report.supportFragmentManager.fragments.count { it is LoginTipsDialog })

        // turned: the new screen keeps what is typed and does not ask again
        val turned = controller.recreate().get()
        // Editing the email after recreation would bring the prompt back if the screen asked again
        // on input.
        turned.findViewById<EditText>(R.id.et_email).setText("new@example.com")
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("new@example.com", turned.findViewById<EditText>(R.id.et_email).text.toString())
        assertEquals(0, turned.supportFragmentManager.fragments.count { it is LoginTipsDialog })
    }
}
