package com.cylalia.buzzee.common.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A newer version that the server marks forced reaches the upgrade state, whatever the last cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpgradeTest {
    @Test
    fun forcedUpgradeReachesTheState() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            MMKV.initialize(application)
            WearUtil.init(application)
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
            HostConfigProvide().loadServerConfig()
            backend.setLatestVersion("99.0.0", AppUpgrade.UpdateType.FORCE.type)
            val viewModel = AppUpgradeViewModel(CommonRepository)
            viewModel.checkAppUpgrade()
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.container.stateFlow.value.appUpgrade == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(AppUpgrade.UpdateType.FORCE.type, viewModel.container.stateFlow.value.appUpgrade?.updateType)
        } finally {
            backend.stop()
        }
    }
}
