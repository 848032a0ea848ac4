/*
 * Runs the web script update cycle against a local backend inside a plain Application, so MMKV,
 * WearUtil, StoreUtil and the host config are set up by hand before any check. The backend serves
 * version 2, then 3, then a version 4 whose download fails, then version 4 again. After each
 * checkWebJsUpdate the test polls the stored script until it matches. Injection is shown to read
 * the stored script into jsContents. The backend stops in finally, even when an assertion fails.
 */
package com.allania.landenex.ui.web

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The boot's web JS check downloads a newer script, keeps it, and the injection uses it; the next start checks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebJsUpdateTest {
    @Test
    fun newerScriptIsDownloadedAndInjected() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKV.initialize(application)
            WearUtil.init(application)
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
            // Runs after the cached config is set, so the host setting points at this backend.
            HostConfigProvide().loadServerConfig()
            backend.setWebJs(2.0, "window.bridgeVersion = 2;")
            WebJsInjectManager.checkWebJsUpdate()
            // Neither timing out nor waiting fails by itself; the assertion after each call does
            // the judging.
            fun waitForScript(js: String, millis: Long = 10_000) {
                val deadline = System.currentTimeMillis() + millis
                while (MMKVStore.landeNexMobileJs != js && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            waitForScript("window.bridgeVersion = 2;")
            assertEquals("window.bridgeVersion = 2;", MMKVStore.landeNexMobileJs)
            WebJsInjectManager.injectWebJs(application)
            // The injection keeps the stored script under this key.
            assertEquals("window.bridgeVersion = 2;", WebJsInjectManager.jsContents["stream-master-mobile"])

            // the next start checks again with the version stored
            backend.setWebJs(3.0, "window.bridgeVersion = 3;")
            WebJsInjectManager.checkWebJsUpdate()
            waitForScript("window.bridgeVersion = 3;")
            assertEquals("window.bridgeVersion = 3;", MMKVStore.landeNexMobileJs)

            // version 4's download fails: the script stays, and the next check fetches it
            backend.setWebJs(4.0, "window.bridgeVersion = 4;", served = false)
            WebJsInjectManager.checkWebJsUpdate()
            // Returns early only if the stored script turns empty; otherwise it uses the full 2 s,
            // so the failing check settles first.
            waitForScript("", 2_000) // a failed download must not clear it
            assertEquals("window.bridgeVersion = 3;", MMKVStore.landeNexMobileJs)
            // Same version number as the failed attempt; the next assertion holds only if that
            // attempt did not count version 4 as already stored.
            backend.setWebJs(4.0, "window.bridgeVersion = 4;")
            WebJsInjectManager.checkWebJsUpdate()
            waitForScript("window.bridgeVersion = 4;")
            assertEquals("window.bridgeVersion = 4;", MMKVStore.landeNexMobileJs)
        } finally {
            backend.stop()
        }
    }
}
