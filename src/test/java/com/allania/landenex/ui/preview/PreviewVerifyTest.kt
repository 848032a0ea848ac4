/*
 * Starts a LocalBackend, loads the app's server config from it, then asks the Koin-provided
 * PreviewStreamViewModel to run its go-live check. It polls the view model's state until that
 * state reaches Disguising. The backend is seeded first with a version's approval state and one
 * disguising device for the current device id. The test then checks that both came back into the
 * view model's state.
 */
package com.allania.landenex.ui.preview

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.streamModule
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.toy.toyModule
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.landenex.home.homeModule
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The preview's go-live check reads the version's approval state and the device's disguising devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class PreviewVerifyTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        // loadServerConfig on the next line must follow this assignment so that it reads the
        // backend's config.
        MMKVStore.serverConfig = backend.serverConfigJson()
        HostConfigProvide().loadServerConfig()
        startKoin { androidContext(application); modules(commonModule, homeModule, toyModule, streamModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theCheckReadsApprovalAndDisguisingDevices() {
        backend.setVerifyState("1.3.0", 2)
        // The backend keys the disguising list by this id, so it must match the id passed to
        // setDisguisingDevices below.
        BaseLogManager.userIdKey = "device-1" // the device id the boot hands over
        backend.setDisguisingDevices("device-1", listOf(1 to "android"))
        val model = GlobalContext.get().get<PreviewStreamViewModel>()
        model.verifyAndAutoRemove()
        // Polls for up to 10 s, idling the main looper on each pass so that posted state updates
        // apply. On timeout the loop just ends, and the assertions below report the mismatch.
        val end = System.currentTimeMillis() + 10_000
        while (model.container.stateFlow.value.stateType != StateType.Disguising && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val state = model.container.stateFlow.value
        assertEquals(2, state.approvalStatus)
        // One pair was seeded, so the list must hold exactly one entry.
        assertEquals(1, state.removeDisguisingByDevice.size)
    }
}
