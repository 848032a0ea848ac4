/*
 * Logs in through LoginPresenter against a LocalBackend started once for the class. logIn repeats
 * the app's start-up steps, loads the app config that carries the password's key and registers a
 * live activity. It then attaches a recording ILoginView, starts an email login and pumps the main
 * looper until one of the view's callbacks fires. The two tests cover a correct and a wrong
 * password.
 */
package com.allania.landenex.login

import android.os.Looper
import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.allania.landenex.login.ui.presenter.LoginPresenter
import com.allania.landenex.login.ui.view.ILoginView
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.refreshAppConfig
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The presenter's email login against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class EmailLoginTest {
    companion object {
        private lateinit var backend: LocalBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = LocalBackend.start()
            WearUtil.serverEnvironment = 3
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    /**
     * JUnit makes a new instance per test, so both fields start null in each test.
     */
    private var loggedIn: UserLoginBean? = null
    private var error: String? = null

    /**
     * Only onError and onLoginSuccess record anything; the other callbacks are ignored.
     */
    private val view = object : ILoginView {
        override fun onRulesLoaded(rules: List<RuleData>) {}
        override fun hideLoading2() {}
        override fun startLogin(loginType: LoginType?, token: String?, loginPwd: String?, mobile: String?) {}
        override fun onError(errorMsg: String?) { error = errorMsg }
        override fun onLoginSuccess(loginBean: UserLoginBean?) { loggedIn = loginBean }
    }

    private fun logIn(email: String, password: String) {
        application = ApplicationProvider.getApplicationContext() // as AppInitializer does
        StoreUtil.init(application) // as App.initServices does
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
        // The password's RSA key comes with the app config (App fetches it at start).
        refreshAppConfig()
        // Waits at most 10 s for the modulus, pumping the main looper every 50 ms; reaching the
        // deadline raises nothing here.
        val loaded = System.currentTimeMillis() + 10_000
        while (WearData.getInstance().appSession.appConfigBean.modulus.isEmpty() && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The presenter needs a live activity; AppInitializer keeps this list.
        activities += Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is attached before logIn, so the callbacks have somewhere to go.
        LoginPresenter().apply { attachView(view) }.logIn(LoginType.NORMAL, email, password)
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first callback of either kind, or after 10 s with both fields still null.
        while (loggedIn == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aRegisteredAccountLogsIn() {
        // The backend lives for the whole class, so each test registers its own email.
        backend.registerAccount("host@example.com", "secret123")
        logIn("host@example.com", "secret123")
        // A verified account reaches onLoginSuccess, and the session holds its token.
        assertEquals(true, loggedIn?.isVerify)
        // The token the callback received is the one the session keeps.
        assertEquals(loggedIn?.gtoken, WearData.getInstance().userSession.userLoginBean.gtoken)
        assertEquals("host@example.com", WearData.getInstance().userSession.userLoginBean.userEmail)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        backend.registerAccount("other@example.com", "secret123")
        logIn("other@example.com", "wrong")
        // The backend's message reaches onError unchanged.
        assertEquals("Incorrect email or password", error)
    }
}
