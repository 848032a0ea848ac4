/*
 * Checks that a downloaded language file overrides the bundled string read through
 * LanguageResources. The backend's config gives the hosts, the backend is set to serve one
 * translation for "en", and StoreUtil downloads it. The test then polls until common_ok returns
 * the downloaded text.
 */
package com.cylalia.buzzee.common.language

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.landenex.R
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The downloaded language file replaces the bundled strings read through LanguageResources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageDownloadTest {
    @Test
    fun downloadedTranslationReplacesTheBundledString() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKV.initialize(application)
            WearUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
            // Loads the hosts from the cached config, so the download below goes to the backend.
            HostConfigProvide().loadServerConfig()
            // Set before the download starts, so the first request gets this translation.
            backend.setTranslation("en", "2", mapOf("common_ok" to "Okay, from the file"))
            // Initialized before the download, which needs the application StoreUtil keeps.
            StoreUtil.init(application)
            StoreUtil.downloadLangFile()
            val resources = LanguageResources(application.resources)
            val deadline = System.currentTimeMillis() + 10_000
            // Download finishes asynchronously; polls up to 10 seconds, idling the main looper
            // between reads.
            while (resources.getString(R.string.common_ok) != "Okay, from the file" && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("Okay, from the file", resources.getString(R.string.common_ok))
        } finally {
            backend.stop()
        }
    }
}
