/*
 * Runs the strength view model against the local backend. The server config points the HTTP domain
 * at the backend, and a session token is registered on both sides. The account's stored strength
 * setting is what the view model loads and what its save overwrites. Load and save run on network
 * threads, so each step polls until the view model's state or the account's stored JSON changes.
 */
package com.cylalia.buzzee.toy.ui.strength

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.Session
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.initializer.NetConfigInitializer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The toy's strength steps load from the server as slider fractions, and moved sliders save as percentages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToyStrengthTest {
    /**
     * Runs up to 100 rounds of 100 ms virtual main-looper time plus 100 ms of real sleep, about 10
     * s. It returns quietly on timeout, and the following assertion fails instead.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun strengthStepsLoadAndSave() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            NetConfigInitializer().create(application) // the app's start-up initializer: the save's session headers
            val account = backend.createAccount("host@example.com", "host", "secret123", true)
            // The same token is stored as a backend session and in the user's login bean, so
            // requests sent with it resolve to this account.
            backend.state.sessions["strength-token"] = Session("strength-token", account)
            WearData.getInstance().userSession.setUserLoginBean(UserLoginBean().apply { gtoken = "strength-token" })
            // The key is the toy's address lowercased without colons: "C4:4F:33:11:22:33" becomes
            // "c44f33112233", the key the load is expected to find.
            account.toyStrengthSetting = """{"c44f33112233":[{"level":5,"value":40},{"level":10,"value":100},""" +
                """{"level":15,"value":100},{"level":20,"value":60}]}"""
            val viewModel = ToyStrengthViewModel(ToyRepository())

            viewModel.toyStrengthGet(ToyProfile().apply { address = "C4:4F:33:11:22:33" })
            waitFor { viewModel.container.stateFlow.value.toyProfile != null }
            // Each stored percentage becomes a slider fraction: 40 gives 0.4, 100 gives 1 and 60
            // gives 0.6.
            assertEquals(listOf(0.4f, 1f, 1f, 0.6f), viewModel.container.stateFlow.value.allStrengthValue)

            // The save turns fractions back into percentages; the test expects 0.333 to be stored
            // as 34 (33.3 taken upward) and 0.2 as 20.
            viewModel.saveToyStrength(listOf(0.5f, 0.333f, 1f, 0.2f))
            waitFor { account.toyStrengthSetting!!.contains("34") }
            val saved = account.toyStrengthSetting!!
            assertTrue(saved, saved.contains("c44f33112233") && saved.contains("\"value\":34") && saved.contains("\"value\":20"))
        } finally {
            backend.stop()
        }
    }
}
