package com.allania.landenex.ui.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.login.ui.activity.RulesConfigActivity
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J44: the rules sheet's Set up goes to login when signed out, else to the rules editor (action 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // until App compiles out of pending/
class RulesDialogTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun setUpGoesToLoginWhenSignedOutElseToTheRulesEditor() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The platform's logo comes from its name, which this build can't decrypt (every name is
        // empty, so no logo resource is found): the sheet is opened here without a platform.
        val sheet = RulesDialogFragment()
        sheet.show(activity.supportFragmentManager, "RulesDialogFragment")
        idle()
        sheet.binding.root.findViewById<View>(R.id.tv_set_up).performClick() // signed out
        var login: Intent? = null
        val end = System.currentTimeMillis() + 5_000 // ARouter runs its interceptors on a worker thread first
        while (login == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
            login = shadowOf(application).nextStartedActivity
        }
        assertEquals(LoginActivity::class.java.name, login?.component?.className)

        WearData.getInstance().cacheLoginUser(UserLoginBean().apply { gtoken = "token" })
        Thread.sleep(600) // past the button's click debounce (500 ms)
        sheet.binding.root.findViewById<View>(R.id.tv_set_up).performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(RulesConfigActivity::class.java.name, editor.component?.className)
        assertEquals(2, editor.getIntExtra("action_type", 0))
    }
}
