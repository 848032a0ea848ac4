/*
 * Opens AppEnvironmentDialog with five taps on the More panel's settings row, checks its three
 * choices, switches between them, fills the four custom addresses and confirms. Confirming
 * relaunches the app and exits the process, so a SecurityManager that throws on exit keeps the
 * test JVM alive and lets the relaunch intent be read. Afterwards the static chosen environment is
 * cleared by reflection to act as a fresh process, and loading the server config must yield the
 * four typed hosts.
 */
package com.allania.landenex.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.cylalia.base.utils.WearUtil
import com.landenex.app.HostConfigProvide
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Five taps on the More panel's settings row open the server environment; test and production are picked, custom shows the address fields, whose addresses are kept for the relaunched app. */
@RunWith(RobolectricTestRunner::class)
class AppEnvironmentTest {
    /** The relaunch ends the process (System.exit): here it only throws. */
    private class NoExit : SecurityManager() {
        /**
         * Every other permission check passes, so the test runs normally under this manager and
         * only exit is refused.
         */
        override fun checkPermission(perm: Permission?) {}
        override fun checkPermission(perm: Permission?, context: Any?) {}
        /**
         * Throwing here turns System.exit into a SecurityException, which the runCatching around
         * the confirm click absorbs.
         */
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @Test
    fun customAddressesAreKeptForTheRelaunch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = NavMoreDialogFragment()
        panel.show(host.supportFragmentManager, NavMoreDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // Five taps in a row open the environment dialog; the idle after them lets its fragment
        // transaction run.
        repeat(5) { panel.binding.settingLayout.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("AppEnvironmentDialog") as AppEnvironmentDialog).requireDialog()

        // the three named choices, the current one (test, 0 at first) checked; test and production are taken at once
        val choices = dialog.findViewById<RadioGroup>(R.id.rg_server_environment)
        assertEquals(listOf("Production", "Test", "Server custom environment"), (0 until choices.childCount).map { (choices.getChildAt(it) as RadioButton).text.toString() })
        assertEquals(R.id.rtbn_test_environment, choices.checkedRadioButtonId)
        dialog.findViewById<View>(R.id.rtbn_production_environment).performClick()
        // Picking production sets environment 2 at once, and picking test sets 0, with no confirm
        // needed.
        assertEquals(2, WearUtil.serverEnvironment)
        dialog.findViewById<View>(R.id.rtbn_test_environment).performClick()
        assertEquals(0, WearUtil.serverEnvironment)
        // The address fields stay hidden until custom is picked.
        assertFalse(dialog.findViewById<View>(R.id.tv_apps_address).isShown)
        dialog.findViewById<View>(R.id.rtbn_custom_environment).performClick()
        assertTrue(dialog.findViewById<View>(R.id.tv_apps_address).isShown)
        val addresses = listOf("https://apps.custom.test", "https://apps2.custom.test", "https://lang.custom.test", "https://log.custom.test")
        listOf(R.id.tv_apps_address, R.id.tv_apps2_address, R.id.tv_multi_language_address, R.id.tv_log_address)
            .zip(addresses) { id, address -> dialog.findViewById<EditText>(id).setText(address) }
        // The manager is installed only around the confirm click and removed in finally, because
        // while it is set every System.exit throws.
        System.setSecurityManager(NoExit())
        try {
            runCatching { dialog.findViewById<View>(R.id.tv_confirm).performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        // The relaunch starts the package's launch activity.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)

        // the next start (a new process: no environment chosen in it yet) selects environment 3 and loads the addresses
        WearUtil::class.java.getDeclaredField("chosenEnvironment").apply { isAccessible = true }.set(null, null)
        assertEquals(3, WearUtil.APP_CONFIG)
        HostConfigProvide().loadServerConfig()
        // The hosts must equal the typed addresses in the same order, which shows that confirm
        // stored them for loadServerConfig to read.
        assertEquals(addresses, listOf(WearUtil.appsHost, WearUtil.apps2Host, WearUtil.multiLanguageHost, WearUtil.logHost))
    }
}
