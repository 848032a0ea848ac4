/*
 * Opens RulesDialogFragment on a plain activity and taps Set up twice. Signed out, the tap must
 * not start RulesConfigActivity; signed in, it must start it with action_type 2. The login is
 * cached for the second tap and cleared in finally, so later tests start signed out.
 */
package com.allania.landenex.ui.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.login.ui.activity.RulesConfigActivity
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules sheet's Set up opens the rules editor (action 2) only when signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class RulesDialogTest {
    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun setUpOpensTheRulesEditorOnlyWhenSignedIn() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The platform's logo comes from its name, which this build can't decrypt (every name is
        // empty, so no logo resource is found): the sheet is opened here without a platform.
        val sheet = RulesDialogFragment()
        sheet.show(activity.supportFragmentManager, "RulesDialogFragment")
        idle()
        // Signed out, Set up goes to the login route (through ARouter, whose context is the first
        // test's application when tests share a JVM, so only that the editor doesn't open is checked).
        sheet.binding.root.findViewById<View>(R.id.tv_set_up).performClick()
        idle()
        // nextStartedActivity pops the queue, so any intent from the signed-out tap is gone before
        // the signed-in tap is checked.
        assertNotEquals(RulesConfigActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        WearData.getInstance().cacheLoginUser(UserLoginBean().apply { gtoken = "token" })
        try {
            Thread.sleep(600) // past the button's click debounce (500 ms)
            sheet.binding.root.findViewById<View>(R.id.tv_set_up).performClick()
            val editor = shadowOf(activity).nextStartedActivity
            assertEquals(RulesConfigActivity::class.java.name, editor.component?.className)
            // getIntExtra falls back to 0, so a missing extra fails against 2.
            assertEquals(2, editor.getIntExtra("action_type", 0))
        } finally {
            WearData.getInstance().cacheLoginUser(null)
        }
    }
}
