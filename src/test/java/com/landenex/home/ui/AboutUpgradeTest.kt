/*
 * Launches AboutActivity after the backend has been told version 99.0.0 exists. It clicks the
 * check-for-updates row and expects MMKVStore to hold that version and an AppUpdateDialog fragment
 * to be added. The backend is started once per class, before the application, and stopped after
 * all tests. The row is found by its string resource through the empty compose rule, which
 * attaches to whatever activity the scenario launches.
 */
package com.landenex.home.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.LocalBackend
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.landenex.home.R
import org.koin.core.context.GlobalContext
import com.landenex.home.ui.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About's "check for updates" asks the server with the installed version and shows the update dialog for a newer one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the four About rows
class AboutUpgradeTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun checkForUpdatesShowsTheDialog() {
        // Idles the main looper and sleeps 20 ms per round until the app has started Koin. There
        // is no time limit, so it waits as long as that takes.
        while (GlobalContext.getOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        backend.setLatestVersion("99.0.0", AppUpgrade.UpdateType.NORMAL.type)
        ActivityScenario.launch(AboutActivity::class.java).use { scenario ->
            val check = application.getString(R.string.check_for_updates)
            // Waits up to 10 s for the row's text node, because the composition may not have
            // produced it when launch returns.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(check).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(check).performClick()
            var dialog: androidx.fragment.app.Fragment? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (dialog == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                // The lookup runs inside onActivity so the fragment manager is read on the
                // activity's thread. The loop stops at the first match or after 10 s.
                scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("AppUpdateDialog") }
            }
            // Reading the version from MMKVStore shows the server's answer was stored as well as
            // shown.
            assertEquals("99.0.0", MMKVStore.appUpgrade?.version)
            assertEquals(true, dialog?.isAdded)
        }
    }
}
