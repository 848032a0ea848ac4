/*
 * Checks that a sign-up submitted from WelcomeActivity, while NavMoreDialogFragment is showing in
 * a host activity, leads to TutorialActivity being started, and that three Next taps finish the
 * tutorial. Several activities may be started after the sign-up, so the test drains the
 * started-activity queue until it reaches the tutorial's intent.
 */
package com.allania.landenex.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.login.ui.activity.WelcomeActivity
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.cylalia.buzzee.wear_data.user.LoginType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Finishing sign-up on the welcome screen, with the More panel open, opens the live tutorial; its three pages end it. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @Test
    fun signUpOpensTheTutorial() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavMoreDialogFragment().show(host.supportFragmentManager, NavMoreDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(app, WelcomeActivity::class.java).putExtra(WelcomeActivity.TYPE_MODE_KEY, LoginType.SIGN_UP)
        Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get().findViewById<View>(R.id.tv_submit).performClick()

        var tutorial: Intent? = null
        // Each of up to 500 rounds idles the looper and pops one started intent. The sleep happens
        // only when the queue is empty, so queued intents are drained without delay.
        for (i in 0 until 500) { // other screens hear the sign-up too: the tutorial is among those started
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == TutorialActivity::class.java.name) tutorial = next.also { break }
            if (next == null) Thread.sleep(20)
        }
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, tutorial).setup().get()
        // One Next tap per page: the third tap, on the last page, is the one expected to finish
        // the activity.
        repeat(3) {
            activity.findViewById<View>(R.id.tv_next).performClick()
            Thread.sleep(600) // past the click guard
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }
}
