/*
 * Confirms that the androidx.startup provider's meta-data names NetConfigInitializer and that
 * NetConfig's OkHttp client uses 30 000 ms for connect, read and write. It also checks that a real
 * call through UserRepository carries the session headers. The hosts are loaded from a local
 * backend, an account is signed in there, and its gtoken and x go into the user session. A stored
 * twitch token is expected back as a Bearer authorization header. The backend records each path's
 * request headers, which are read after the CRM setting change succeeds.
 */
package com.landenex.initializer

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.drake.net.NetConfig
import com.landenex.app.App
import com.landenex.app.HostConfigProvide
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The manifest's startup provider names NetConfigInitializer; the request client it sets up
 * waits 30 s and sends the session headers with each request (here the CRM switch of a signed-in host).
 */
@RunWith(RobolectricTestRunner::class)
class NetConfigInitializerTest {
    @Test
    fun requestsCarryTheTimeoutsAndSessionHeaders() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val provider = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        // androidx.startup finds initializers as meta-data on InitializationProvider, keyed by
        // class name with the value "androidx.startup".
        assertEquals("androidx.startup", provider.metaData.getString(NetConfigInitializer::class.java.name))
        // Read from the client the app set up at start, before any backend exists, so the
        // initializer has already run.
        assertEquals(listOf(30_000, 30_000, 30_000), NetConfig.okHttpClient.run { listOf(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis) })
        val backend = LocalBackend.start()
        try {
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            backend.registerAccount("host@example.com", "secret123")
            val session = backend.signIn.newSession(backend.state.accountByLogin("host@example.com")!!)
            WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "host@example.com"; isVerify = true }
            // Stored under twitch_access_token and expected back as "Bearer twitch-token".
            KvUtils.putValueQuiet("twitch-token", "twitch_access_token")

            // first() suspends until the flow's first emission and runBlocking waits for it, so
            // the request has finished before the asserts.
            runBlocking { GlobalContext.get().get<UserRepository>().changeSetting(true).first() }
            assertTrue(backend.state.accountByLogin("host@example.com")!!.crmAutoEnabled)
            val headers = backend.state.headers.getValue("/api/cam/crm/change-setting")
            // The expected values line up with the header names mapped below: session gtoken and
            // x, platform name, app version, bearer token, then body-x-type "2" and body-x-version
            // "1.0".
            assertEquals(
                listOf(session.gtoken, session.x, "landenex-android", WearUtil.appVersion, "Bearer twitch-token", "2", "1.0"),
                listOf("gtoken", "x", "pf", "ver", "authorization", "body-x-type", "body-x-version").map { headers[it] }
            )
        } finally {
            backend.stop()
        }
    }
}
