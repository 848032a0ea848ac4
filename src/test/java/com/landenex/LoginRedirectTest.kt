/*
 * Posts LoginSuccessEvent on the default EventBus twice while a bare activity is open. The first
 * time the login-tips flag is unset, and nothing may finish or start. The second time the flag is
 * set in appCacheData, and the screen must finish while AppMainActivity is started through
 * ARouter.
 */
package com.landenex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.landenex.ui.app.AppMainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/** A login begun from the login-tips dialog closes the open screens and opens the main shell; any other login stays put. */
@RunWith(RobolectricTestRunner::class)
class LoginRedirectTest {
    @Test
    fun loginFromTheTipsOpensTheShell() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        EventBus.getDefault().post(LoginSuccessEvent(LoginType.NORMAL, null))
        assertFalse(screen.isFinishing)
        // Without the flag, nextStarted polls its full 3 s and gets null, which shows no screen
        // was started.
        assertNull(nextStarted(app))

        appCacheData.set("extras_login_tips_dialog_show" to true)
        EventBus.getDefault().post(LoginSuccessEvent(LoginType.NORMAL, null))
        // Idling runs what the event handler posted to the main thread, including finishing the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(AppMainActivity::class.java.name, nextStarted(app)?.component?.className)
    }

    /** ARouter runs its interceptors on a worker thread, then starts the screen on the main thread. */
    private fun nextStarted(app: ShadowApplication): Intent? {
        // Polls every 20 ms for up to 3 s, idling the main looper each round so a start posted
        // after the worker thread finishes is recorded; null means nothing started in time.
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
