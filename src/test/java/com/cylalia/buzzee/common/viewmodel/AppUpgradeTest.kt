/*
 * Checks the app upgrade flow against a local backend that announces version 99.0.0 with a chosen
 * update type. withBackend starts the backend, runs the setup steps app startup would run, and
 * stops the backend afterwards even on failure. checkedUpgrade sets the version, runs a fresh
 * AppUpgradeViewModel check and polls its state flow for the answer. The second test shows dialogs
 * through showUpgrade on one activity's fragment manager. It declines an optional upgrade, then
 * expects a forced one to show at once.
 */
package com.cylalia.buzzee.common.viewmodel

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.landenex.app.HostConfigProvide
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A newer version that the server marks forced reaches the upgrade state, whatever the last cancel, and its dialog shows even right after an optional one was cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpgradeTest {
    private fun withBackend(run: (LocalBackend) -> Unit) {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            // MMKV must be initialized before any MMKVStore value is written below.
            MMKV.initialize(application)
            WearUtil.init(application)
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson() // the setting: the cached server config
            HostConfigProvide().loadServerConfig()
            run(backend)
        } finally {
            backend.stop()
        }
    }

    /** Asks the server for its latest version and waits until the answer reaches the upgrade state. */
    private fun checkedUpgrade(backend: LocalBackend, type: String): AppUpgrade? {
        // Set before the check, so the server's answer carries this version and the given type.
        backend.setLatestVersion("99.0.0", type)
        val viewModel = AppUpgradeViewModel(CommonRepository)
        viewModel.checkAppUpgrade()
        val deadline = System.currentTimeMillis() + 10_000
        // A null appUpgrade means no answer yet; after 10 s the current value, possibly null, is
        // returned and the caller's assertion fails.
        while (viewModel.container.stateFlow.value.appUpgrade == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.container.stateFlow.value.appUpgrade
    }

    @Test
    fun forcedUpgradeReachesTheState() = withBackend { backend ->
        assertEquals(AppUpgrade.UpdateType.FORCE.type, checkedUpgrade(backend, AppUpgrade.UpdateType.FORCE.type)?.updateType)
    }

    @Test
    fun aForcedUpgradeShowsRightAfterAnOptionalOneWasCancelled() = withBackend { backend ->
        val screens = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        // Each call runs a new check with the given type, passes it to showUpgrade, and looks the
        // dialog up by its tag, giving null if none was added.
        fun offer(type: String): AppUpdateDialog? { // as the home screen shows the upgrade state
            AppUpgradeViewModel.showUpgrade(checkedUpgrade(backend, type), 1, screens)
            shadowOf(Looper.getMainLooper()).idle()
            return screens.findFragmentByTag("AppUpdateDialog") as? AppUpdateDialog
        }
        // The !! fails the test at once if the optional offer added no dialog.
        offer(AppUpgrade.UpdateType.NORMAL.type)!!.mBinding.cancelText.performClick() // the user declines the optional update
        shadowOf(Looper.getMainLooper()).idle()
        // The forced offer follows straight after the cancel, with only one looper drain between
        // them.
        assertEquals(AppUpgrade.UpdateType.FORCE.type, offer(AppUpgrade.UpdateType.FORCE.type)?.upgrade?.updateType)
    }
}
