/*
 * Two Robolectric tests sign an account in against the local login backend and open
 * WelcomeActivity with the login bean, then tap one of its two buttons. The restore test sets the
 * backend's default rule sites before signing in and then waits for the account's stored rules to
 * change. The no-thanks test saves two platforms before signing in and reads them back from Room
 * under the account's email. The backend is started once for the class, and LoginBackend.prepare
 * runs at the start of each test.
 */
package com.allania.landenex.login

import android.content.Intent
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.WelcomeActivity
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.twitchPlatform
import com.cylalia.buzzee.wear_data.user.LoginType
import com.landenex.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "Restore" on the welcome-back screen saves the server's default rules to the account and moves on;
 * "No thanks" keeps the guest's platforms, each with default rules for its own site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class WelcomeTest {
    /**
     * The backend runs for the whole class, so both tests share one server and tell their data
     * apart by different account emails.
     */
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun restoreSavesTheDefaultRules() {
        LoginBackend.prepare()
        backend.registerAccount("back@example.com", "secret123")
        // Only the twitch platform is given default rules, so the rules saved on restore come from
        // that site's defaults.
        backend.setDefaultRuleSites(listOf(twitchPlatform))
        val bean = LoginBackend.signIn("back@example.com")
        val intent = Intent(application, WelcomeActivity::class.java)
            .putExtra(WelcomeActivity.TYPE_MODE_KEY, LoginType.NORMAL).putExtra(WelcomeActivity.LOGIN_INFO_KEY, bean)
        val activity = LoginBackend.current(Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get())
        activity.findViewById<android.view.View>(R.id.tv_submit).performClick()
        val account = backend.state.accountByLogin("back@example.com")!!
        // The save happens after the click returns, so the test polls until the account has any
        // rules at all before it looks at their content.
        LoginBackend.waitUntil { account.rulesJson != null }
        // the defaults fetched on the tap (the levels up to 499 tokens), not an empty list
        assertTrue(account.rulesJson!!, account.rulesJson!!.contains("\"tipEnd\":\"499\""))
        // After restore the activity finishes itself, so the screen does not wait for a further
        // choice.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noThanksGivesEachGuestPlatformRulesForItsOwnSite() {
        LoginBackend.prepare()
        backend.registerAccount("guest@example.com", "secret123")
        // two platforms added as a guest, before the rules were loaded
        PlatformManager.savePlatform(listOf(PlatformInfo(platformName = "one.example"), PlatformInfo(platformName = "two.example")))
        val bean = LoginBackend.signIn("guest@example.com")
        val intent = Intent(application, WelcomeActivity::class.java)
            .putExtra(WelcomeActivity.TYPE_MODE_KEY, LoginType.NORMAL).putExtra(WelcomeActivity.LOGIN_INFO_KEY, bean)
        val activity = LoginBackend.current(Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get())
        activity.findViewById<android.view.View>(R.id.tv_no_thinks).performClick()
        // The rows are read back under the account's email, so the assertion also checks that the
        // guest's platforms were stored for the signed-in account.
        val saved = DbRoom.getInstance().platformInfoDao().queryAllPlatforms("guest@example.com")
        assertEquals(setOf("one.example", "two.example"), saved.map { it.platformName }.toSet())
        // Each row must carry rules for its own site; for example the "one.example" row must have
        // rules whose site is "one.example".
        saved.forEach { assertEquals(it.platformName, it.platformRules?.site) }
    }
}
