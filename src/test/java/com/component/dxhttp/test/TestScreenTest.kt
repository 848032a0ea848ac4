/*
 * Checks that TestActivity's POST button calls the backend's /site endpoint and prints the answer
 * to standard output. Both test hosts point at the backend before the activity is built.
 * System.out is swapped for a buffer after setup, polled for the URL, and restored in finally
 * before the bracketed URL is checked.
 */
package com.component.dxhttp.test

import android.app.Application
import android.os.Looper
import android.widget.Button
import backend.LocalBackend
import com.component.dxhttp.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The test screen's POST button asks the server for the site list and prints the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestScreenTest {
    @Test
    fun postButtonPrintsServerAnswer() {
        val backend = LocalBackend.start()
        // Original stream is kept so it can be restored whatever happens.
        val out = System.out
        val printed = ByteArrayOutputStream()
        try {
            // Set before the activity is built, so requests from the screen go to the backend.
            TestHosts.serviceHost = backend.baseUrl
            TestHosts.apiHost = backend.baseUrl
            val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
            // Swapped only after setup, so just output from the click is captured; autoflush makes
            // each print visible at once.
            System.setOut(PrintStream(printed, true))
            activity.findViewById<Button>(R.id.btnGoToJavaActivity).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (!printed.toString().contains(backend.baseUrl + "/site") && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            System.setOut(out)
            backend.stop()
        }
        // Output must contain the URL in brackets; the captured text is shown on failure.
        assertTrue(printed.toString(), printed.toString().contains("[${backend.baseUrl}/site]"))
    }
}
