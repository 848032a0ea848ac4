/*
 * Runs LoginModule.init with a signed-in user whose server account already holds one twitch rule.
 * It checks that the fetched rules fill the shared rules list. The list is cleared first, so a
 * non-empty list can only come from this fetch.
 */
package com.allania.landenex.login

import com.allania.landenex.login.LoginBackend.backend
import com.cylalia.buzzee.common.ktx.rules
import com.landenex.StartApp
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At start a signed-in user's saved tip rules are fetched and become the app's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class RulesSyncTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun theSavedRulesBecomeTheAppsRules() {
        LoginBackend.prepare()
        backend.registerAccount("rules@example.com", "secret123")
        LoginBackend.signIn("rules@example.com")
        backend.state.accountByLogin("rules@example.com")!!.rulesJson =
            """[{"site":"twitch","basicLevel":{"enable":true,"data":[{"tipBegin":"1","tipEnd":"9","v":5,"time":"5"}]}}]"""
        rules.clear()
        val module = LoginModule()
        // The finally block unregisters the module from EventBus even if waiting throws, so the
        // subscriber does not outlive the test.
        module.init()
        try {
            LoginBackend.waitUntil { rules.isNotEmpty() }
        } finally {
            EventBus.getDefault().unregister(module)
        }
        // single fails on zero or several rules. A tipEnd of 9 shows the level data arrived as
        // stored.
        assertEquals("twitch", rules.single().site)
        assertEquals("9", rules.single().basicLevel.data.first().tipEnd)
    }
}
