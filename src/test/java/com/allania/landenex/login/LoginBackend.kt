/*
 * Shared fixture for the login tests: one LocalBackend per test class, the app's singletons
 * pointed at it, and a polling helper. start must run before prepare or signIn, since both read
 * the lateinit backend. Each test calls prepare before building a screen, which loads the server
 * config, sets the global domain and blocks until the app config arrives. signIn puts a server
 * session straight into the app's user session without any screen. current adds an activity to the
 * app's activity list.
 */
package com.allania.landenex.login

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.refreshAppConfig
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.app.HostConfigProvide
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Test support for the login screens: the local backend, the hosts pointed at it, the app config they read. */
internal object LoginBackend {
    /**
     * Reading this before start throws UninitializedPropertyAccessException.
     */
    lateinit var backend: LocalBackend

    fun start() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
    }

    fun stop() = backend.stop()

    /** As App does at start: hosts, and the app config with the password key and field rules, loaded from the backend. */
    fun prepare() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        ToastUtils.init(application)
        // Stored before loadServerConfig is called, so the host loading on the next line finds
        // this config.
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        // Read after loadServerConfig, so the global domain reflects the hosts it just loaded.
        NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
        refreshAppConfig()
        // refreshAppConfig replies asynchronously. Blocking until modulus is non-empty means RSA
        // encryption has its key before any test sends a password.
        waitUntil { WearData.getInstance().appSession.appConfigBean.modulus.isNotEmpty() }
    }

    /** The account signed in: its server session's token in the app's session, as a login leaves it. */
    fun signIn(email: String): UserLoginBean {
        // The !! throws if the email was not registered first. The new session's gtoken and x are
        // copied into a bean marked verified.
        val session = backend.signIn.newSession(backend.state.accountByLogin(email)!!)
        return UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = email; isVerify = true }
            .also { WearData.getInstance().userSession.userLoginBean = it }
    }

    /** The activity as AppInitializer lists it: the presenters act for the current activity. */
    fun <A : Activity> current(activity: A): A = activity.also { activities += it }

    /** The text of the latest toast (the app's toasts draw their own view). */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Checks done about every 50 ms, running pending main-looper tasks between checks, for at most
     * 10 s. It never fails on timeout, so callers assert afterwards. The last idle drains whatever
     * the final response posted.
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
