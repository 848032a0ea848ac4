/*
 * Shows LoginTipsDialog on a bare FragmentActivity and checks its binding and confirm button. The
 * confirm callback is set before show, and the main looper is idled so the fragment transaction
 * and dialog creation run. The views are then read from the dialog window's decor view. A click on
 * confirm must set the flag through the callback, and after another idle the dialog must no longer
 * be added to the fragment manager.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.application
import com.landenex.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login tip binds its layout, and its confirm button runs the login callback and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LoginTipsDialogTest {
    @Test
    fun confirmRunsTheLoginCallbackAndCloses() {
        application = ApplicationProvider.getApplicationContext() // AppInitializer's first step
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = false
        // Set on the instance before show, so the click later finds it.
        val dialog = LoginTipsDialog().apply { confirmCallback = { confirmed = true } }
        dialog.show(activity.supportFragmentManager, "LoginTipsDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's views live in its own window, not the activity's, hence the lookup from its
        // decor view.
        val view = dialog.requireDialog().window!!.decorView
        assertTrue(view.findViewById<TextView>(R.id.tv_content).text.isNotEmpty())
        view.findViewById<View>(R.id.tv_confirm).performClick()
        // Dismissal goes through the fragment manager, so the looper runs again before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertFalse(dialog.isAdded)
    }
}
