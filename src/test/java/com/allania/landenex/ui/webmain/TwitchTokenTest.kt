/*
 * Checks that an authorization code from the local backend's authorize endpoint turns into a
 * stored Twitch token and a validated login of "streamer". setUp must run in its order: the
 * backend starts first so its URL and server config exist, host config is loaded from that config,
 * the Twitch hosts are pointed at the backend, and Koin starts last so WebMainViewModel can be
 * resolved. The test reads the code from a redirect it does not follow, hands it to the view
 * model, and polls the main looper until validation fills validateBean. tearDown stops Koin so the
 * next test can start it again, then stops the backend.
 */
package com.allania.landenex.ui.webmain

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.streamModule
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.toy.toyModule
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cylalia.buzzee.common.mmkv.KvUtils
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** An authorization code is exchanged for a Twitch token, which is then validated as the user's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class TwitchTokenTest {
    /**
     * Started fresh in every setUp and stopped in every tearDown, so each test gets its own
     * backend and base URL.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        // Set before the server config is loaded, the same order the other backend tests use.
        WearUtil.serverEnvironment = 3
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // Cached server config comes from the backend, so loadServerConfig on the next line reads
        // hosts that lead to it.
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        WearUtil.twitchIdHost = backend.baseUrl // Twitch's stand-in
        // Both Twitch hosts go to the backend, so the token exchange and the validation call are
        // answered locally.
        WearUtil.twitchApiHost = backend.baseUrl
        // Started last, once every host is set, and paired with stopKoin in tearDown, since Koin
        // refuses a second start while one is running.
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aCodeBecomesAValidatedToken() {
        // the code Twitch's login page hands back to the redirect
        val connection = URL(backend.baseUrl + "/oauth2/authorize?login=streamer").openConnection() as HttpURLConnection
        // Without this the connection would follow the redirect and the Location header carrying
        // the code would be lost.
        connection.instanceFollowRedirects = false
        // A Location of "...?code=abc&state=x" gives "abc"; with no "&" the whole rest after
        // "code=" is kept.
        val code = connection.getHeaderField("Location").substringAfter("code=").substringBefore('&')
        val model = GlobalContext.get().get<WebMainViewModel>()
        // The exchange and validation finish asynchronously, so the loop below polls until
        // validateBean is filled.
        model.token(code, false)
        val end = System.currentTimeMillis() + 10_000
        // Up to 10 seconds: idling the main looper delivers posted results, and the sleep gives
        // background threads time to answer.
        while (model.validateBean.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(KvUtils.getString("twitch_access_token").isNotEmpty())
        // Login from the authorize request must come back from validation, showing the token
        // belongs to that user.
        assertEquals("streamer", model.validateBean.get()?.login)
    }
}
