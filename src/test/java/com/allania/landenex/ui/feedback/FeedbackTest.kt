/*
 * Checks the feedback flow from the Me page against one LocalBackend shared by the whole class. A
 * Compose click on the provide-feedback text launches FeedbackActivity, and the test then builds
 * that activity from the captured intent. It waits for FeedbackFragment's options to match the
 * backend's options, types some text, sends it, and waits for the backend to store it. The replies
 * arrive asynchronously, so waitFor idles the main looper between polls.
 */
package com.allania.landenex.ui.feedback

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.landenex.home.ui.me.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Provide feedback" on the Me page opens the feedback screen; it lists the server's options and sends the text. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * An empty compose rule launches nothing; it finds the Compose content of the activity the
     * test launches itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Makes up to 500 checks 20 ms apart, about 10 seconds, idling the main looper between them,
     * and throws once the checks run out.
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
    fun optionsLoadAndFeedbackIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(MineActivity::class.java).use {
            compose.onNodeWithText(app.getString(R.string.common_provide_feedback)).performClick()
        }
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // in next and reused on later polls.
        waitFor("the feedback screen") { (shadowOf(app).nextStartedActivity ?: next).also { next = it } != null }
        assertEquals(FeedbackActivity::class.java.name, next!!.component?.className)

        // Building the activity from the captured intent gives it whatever extras the Me page put
        // in.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, next).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FeedbackFragment
        waitFor("the options") { form.questionAdapter.data.isNotEmpty() }
        // The option names must equal the backend's options, in the same order.
        assertEquals(backend.state.feedbackOptions.toList(), form.questionAdapter.data.map { it.optionName })
        form.binding.etContent.setText("the text")
        form.binding.tvSendFeedback.performClick()
        waitFor("the saved feedback") { backend.state.feedback.isNotEmpty() }
        // The stored entry's content field must hold exactly the typed text.
        assertEquals("the text", backend.state.feedback.single().fields["content"])
    }
}
