/*
 * Starts the splash with no user logged in and advances the main looper's clock past its delay,
 * then checks the next started activity and that the splash finished.
 */
package com.landenex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.landenex.ui.app.AppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** After its delay the splash opens the main shell (no user is logged in) and closes. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashLeadsToTheMainShell() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of virtual time run the splash's delayed post; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(AppMainActivity::class.java.name, next.component?.className)
        // The splash both starts the shell and finishes itself within that same delay.
        assertTrue(splash.isFinishing)
    }
}
