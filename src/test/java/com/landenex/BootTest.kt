/*
 * Checks App's real boot under StartupApp. It waits on static results the boot leaves behind:
 * ARouter's services, App.picturesPath, Koin's UserRepository, the chat SDK and the stored policy
 * list. It also checks the requests the local backend recorded. The second test logs in through
 * the login screen with the app config the boot fetched, so it depends on the boot having reached
 * the backend.
 */
package com.landenex

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.login.ui.activity.etPassword
import com.allania.landenex.login.ui.activity.etUsername
import com.component.freshchat.FreshChatUtil
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.wear_data.WearData
import com.landenex.app.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Robolectric creates the manifest's App; its boot adds the route groups, starts ARouter, then
 * Koin with the modules and the services. The local backend runs before the app starts,
 * so the host setting names it (StartupApp) and the boot runs to its end against it.
 */
@RunWith(RobolectricTestRunner::class)
class BootTest {
    companion object {
        private lateinit var backend: LocalBackend
        @JvmStatic @BeforeClass fun startBackend() { backend = LocalBackend.start() } // before the app: its host setting names it (StartupApp)
        @JvmStatic @AfterClass fun stopBackend() = backend.stop()
    }

    /**
     * Polls every 50 ms for up to 15 s of real time, idling the main looper so posted work runs.
     * It does not fail on timeout, so the assertions after each wait report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bootStartsTheModulesServicesAndBootRequests() {
        ApplicationProvider.getApplicationContext<App>()
        // A non-null result shows ARouter was initialised and its route groups include the
        // autowired service.
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation())
        // Waits up to 15 s for picturesPath; the directory check below reads it with !!, which
        // throws if the wait ran out.
        waitFor { App.picturesPath != null }
        assertNotNull(GlobalContext.get().get<UserRepository>())
        assertTrue(File(App.picturesPath!!).isDirectory)

        waitFor { FreshChatUtil.getFreshChat().isInitialized && !MMKVStore.policyListJson.isNullOrEmpty() }
        // The key is a request path, so its presence shows the language request reached the
        // backend.
        assertTrue(backend.state.headers.containsKey("/date-web-api/appTranslation/landeNex/getLang"))
        assertTrue(FreshChatUtil.getFreshChat().isInitialized)
        assertTrue(MMKVStore.policyListJson.orEmpty().contains("pramatic-privacy"))
    }

    /** The app config that the boot loads holds the key a login from the login screen encrypts with. */
    @Test
    fun aRegisteredAccountLogsInWithTheConfigTheBootLoaded() {
        backend.registerAccount("boot@example.com", "secret123")
        // The modulus comes with the boot's app config. The login below encrypts with it, so it
        // must match the backend's key before the screen is used.
        waitFor { WearData.getInstance().appSession.appConfigBean.modulus.isNotEmpty() }
        assertEquals(backend.rsaModulusHex, WearData.getInstance().appSession.appConfigBean.modulus)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.loginBinding.etUsername.setText("boot@example.com")
        activity.loginBinding.etPassword.setText("secret123")
        activity.loginBinding.tvLogin.performClick()
        // The login completes off the test thread, so the test waits for the logged-in state
        // before comparing the stored email.
        waitFor { isLoggedIn() }
        assertEquals("boot@example.com", currentUserEmail())
    }
}
