/*
 * Checks how the app picks the host for each request, with a local backend answering over HTTP.
 * The first test stores the backend's server config JSON in MMKVStore, has HostConfigProvide load
 * it, and expects four WearUtil host fields to equal the backend's base URL. The second test sends
 * a log path through getNetwork() and checks that it reaches logHost with a gtoken header. It then
 * sends a full URL through executeGetNoRule to a second backend, which must receive none of the
 * session headers.
 */
package com.landenex.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import android.os.Looper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.network.getNetwork
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cached server config (MMKV on SharedPreferences) points every app host at the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostSelectionTest {
    @Test
    fun cachedServerConfigPointsTheHostsAtTheLocalBackend() {
        // Each started backend is stopped in a finally block, so its server shuts down even when
        // an assertion throws.
        val backend = LocalBackend.start()
        try {
            // MMKV has to be initialized before MMKVStore can write the cached config.
            MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
            MMKVStore.serverConfig = backend.serverConfigJson()
            // loadServerConfig reads the config that was just cached, and the four assertions
            // below check each host field it sets.
            HostConfigProvide().loadServerConfig()
            assertEquals(backend.baseUrl, WearUtil.APP_SERVER_HTTPS)
            assertEquals(backend.baseUrl, WearUtil.apps2Host)
            assertEquals(backend.baseUrl, WearUtil.multiLanguageHost)
            assertEquals(backend.baseUrl, WearUtil.logHost)
        } finally {
            backend.stop()
        }
    }

    /** A log path goes to the log host (HostDispenser), not to the app server. */
    @Test
    fun aLogPathIsSentToTheLogHost() {
        val backend = LocalBackend.start()
        try {
            MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
            application = ApplicationProvider.getApplicationContext() // as AppInitializer does
            StoreUtil.init(application) // as App.initServices does
            // Port 9 gets no answer, so a body can only come back if the request went to logHost.
            WearUtil.appsHost = "http://localhost:9" // nothing listens there
            WearUtil.logHost = backend.baseUrl
            var body: String? = null
            getNetwork().executeGet("/wear/log/featuresConfig", object : ResponseCallback<String>() {
                override fun onSuccess(data: String) { body = data }
            })
            // Polls for up to 10 s. Each round sleeps 50 ms and then idles the main looper, so
            // callbacks posted there can run and set body.
            val deadline = System.currentTimeMillis() + 10_000
            while (body == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(body.orEmpty().contains("logEnable"))
            // The backend keeps only the headers of the latest request on each path, with names in
            // lower case. The !! throws if that path never received a request.
            assertTrue("gtoken" in backend.state.headers["/wear/log/featuresConfig"]!!)

            // a host of no app server gets the request without the session headers
            val other = LocalBackend.start()
            try {
                body = null
                // This call takes a full URL, so the request goes to the second backend rather
                // than to a configured host.
                getNetwork().executeGetNoRule(other.baseUrl + "/wear/log/featuresConfig", object : ResponseCallback<String>() {
                    override fun onSuccess(data: String) { body = data }
                })
                val until = System.currentTimeMillis() + 10_000
                while (body == null && System.currentTimeMillis() < until) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val sent = other.state.headers["/wear/log/featuresConfig"]!!
                // Checks the header names the second backend received, and prints them if the
                // check fails.
                assertTrue(sent.toString(), "gtoken" !in sent && "x" !in sent && "authorization" !in sent)
            } finally {
                other.stop()
            }
        } finally {
            backend.stop()
        }
    }
}
