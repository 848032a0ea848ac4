/*
 * Uses a LoginBackend started once for the class and stopped after it. The test registers and
 * signs in an account, publishes version 2 of the privacy policy and opens AgreePolicyActivity
 * with a matching ProtocolHasAccept as its extra. After tapping agree, it checks both that the
 * activity finishes and that the server recorded version 2 for the account.
 */
package com.allania.landenex.login

import android.content.Intent
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.AgreePolicyActivity
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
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

/** A changed policy is shown after login, and agreeing accepts it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class AgreePolicyTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun agreeingAcceptsTheNewPolicy() {
        LoginBackend.prepare()
        backend.registerAccount("policy@example.com", "secret123")
        LoginBackend.signIn("policy@example.com")
        backend.publishPolicy("privacy", 2, "We changed it")
        // The version 2 here matches the published one.
        val policy = ProtocolHasAccept(false, "privacy", backend.baseUrl + "/protocol/page/privacy", 2)
        val intent = Intent(application, AgreePolicyActivity::class.java)
            .putParcelableArrayListExtra("extras_new_policy_data", arrayListOf(policy))
        val activity = LoginBackend.current(Robolectric.buildActivity(AgreePolicyActivity::class.java, intent).setup().get())
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.tv_new_policy).text.contains("privacy"))
        activity.findViewById<android.view.View>(R.id.tv_agree).performClick()
        // Agreeing completes asynchronously, so the test waits for the activity to finish before
        // reading the server.
        LoginBackend.waitUntil { activity.isFinishing }
        // The !! fails the test if the backend no longer knows the account.
        assertEquals(2, backend.state.accountByLogin("policy@example.com")!!.acceptedPolicies["privacy"])
        assertTrue(activity.isFinishing)
    }
}
