package com.landenex

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.UserRepository
import com.landenex.app.App
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J01: Robolectric creates the manifest's App; its boot adds the route groups, starts ARouter, then
 * Koin with the modules and the services. J08: with the hosts at the local backend (debug host
 * selection 3), the boot requests fetch the policy list.
 */
@RunWith(RobolectricTestRunner::class)
class BootTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bootStartsTheModulesServicesAndBootRequests() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation())
        waitFor { App.picturesPath != null }
        assertNotNull(GlobalContext.get().get<UserRepository>())
        assertTrue(File(App.picturesPath!!).isDirectory)

        val backend = LocalBackend.start()
        try {
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            App.initServices(app)
            waitFor { !MMKVStore.policyListJson.isNullOrEmpty() }
            assertTrue(MMKVStore.policyListJson.orEmpty().contains("pramatic-privacy"))
        } finally {
            backend.stop()
        }
    }
}
