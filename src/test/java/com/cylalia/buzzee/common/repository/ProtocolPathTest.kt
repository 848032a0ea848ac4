/*
 * Boots the base application, points the server config at a local backend, and asks UserRepository
 * for the protocol path. It then polls the main looper until the callback fires. The expected
 * value is the backend's base URL plus the registration page path, so the check holds for whatever
 * base URL the backend reports.
 */
package com.cylalia.buzzee.common.repository

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The protocol path request answers the URL of the registration policy page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class ProtocolPathTest {
    @Test
    fun theProtocolPathIsThePolicyPageUrl() {
        val backend = LocalBackend.start()
        try {
            // Set first, as app startup would, so code that reads the shared application reference
            // finds it.
            application = ApplicationProvider.getApplicationContext()
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            var url: String? = null
            // The callback can come after a network round trip; until then the captured var stays
            // null.
            UserRepository().getProtocolPath { url = it }
            val end = System.currentTimeMillis() + 10_000
            // Sleeps before each idle so results posted from other threads are queued when the
            // looper drains; the 10 s cap turns a lost callback into a failed assertion instead of
            // a hang.
            while (url == null && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(backend.baseUrl + "/protocol/page/register", url)
        } finally {
            // Stopped in finally, so a failed assertion still shuts the backend down.
            backend.stop()
        }
    }
}
