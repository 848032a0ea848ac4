package com.landenex.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J02: the cached server config (MMKV on SharedPreferences) points every app host at the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostSelectionTest {
    @Test
    fun cachedServerConfigPointsTheHostsAtTheLocalBackend() {
        val backend = LocalBackend.start()
        try {
            MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            assertEquals(backend.baseUrl, WearUtil.APP_SERVER_HTTPS)
            assertEquals(backend.baseUrl, WearUtil.apps2Host)
            assertEquals(backend.baseUrl, WearUtil.multiLanguageHost)
            assertEquals(backend.baseUrl, WearUtil.logHost)
        } finally {
            backend.stop()
        }
    }
}
