/*
 * Under Robolectric, checks that a sticky ForbiddenUseEvent posted while the login screen is up
 * leads to a start of ForbiddenUseActivity. That screen is then built from the captured intent and
 * must take Back without finishing.
 */
package com.landenex.ui

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.login.ui.activity.LoginActivity
import com.cylalia.buzzee.common.forbidden.ForbiddenUseEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A ban reported to the login screen opens the ban screen, which keeps the user there on back. */
@RunWith(RobolectricTestRunner::class)
class ForbiddenUseTest {
    @Test
    fun aBanOpensTheBanScreen() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // A sticky post stays on the default bus after delivery, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(ForbiddenUseEvent(isForbidden = true))
        var next = app.nextStartedActivity // ARouter starts it after its interceptors ran on a worker thread
        val deadline = System.currentTimeMillis() + 3_000
        // Polls for at most 3 seconds, draining the main looper on each 20 ms pass; if no start
        // arrives, next stays null and the check below fails.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = app.nextStartedActivity
        }
        assertEquals(ForbiddenUseActivity::class.java.name, next.component?.className)
        val ban = Robolectric.buildActivity(ForbiddenUseActivity::class.java, next).setup().get()
        assertTrue(ban.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(ban.isFinishing)
    }
}
