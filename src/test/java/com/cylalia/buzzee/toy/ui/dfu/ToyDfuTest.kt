package com.cylalia.buzzee.toy.ui.dfu

import android.content.ComponentName
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.Session
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J67: a connected toy learns of newer firmware for its device type; the update downloads the
 * package and asks the screen to pick the device for the upload; a finished update is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToyDfuTest {
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun newerFirmwareDownloadsAndTheUpgradeIsReported() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            val account = backend.createAccount("host@example.com", "host", "secret123", true)
            backend.state.sessions["dfu-token"] = Session("dfu-token", account)
            WearData.getInstance().userSession.setUserLoginBean(UserLoginBean().apply { gtoken = "dfu-token" })
            val firmware = ByteArray(64) { it.toByte() }
            backend.dfu.firmware["S:11"] = firmware

            val toy = ToyPeripheral()
            val service = Robolectric.setupService(BleService::class.java)
            service.c = toy
            val manager = BleManager.getInstance()
            manager.serviceConnection.onServiceConnected(
                ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
            )
            val profile = ToyProfile().apply { address = toy.address; name = "Toy"; realType = "Osci" }
            manager.connect(profile)
            waitFor { profile.dfuBean != null }
            assertTrue(profile.dfuBean!!.url!!.endsWith("/dfu/S:11.zip"))

            val viewModel = ToyDfuViewModel(ToyRepository())
            viewModel.initToyData(profile)
            waitFor { viewModel.container.stateFlow.value.toyProfile != null } // intents run concurrently
            viewModel.update()
            val effect = runBlocking { withTimeout(10_000) { viewModel.sideEffectChannel.receive() } }
            assertEquals(toy.address, (effect as ToyDfuSideEffect.OneKeyUpload).dfuInfo.deviceAddress)
            assertArrayEquals(firmware, viewModel.firmwareFile!!.readBytes())
            assertEquals(DfuStatus.Upgrading, viewModel.container.stateFlow.value.dfuStatus)

            viewModel.onDfuSuccess(profile)
            waitFor { backend.dfu.upgraded.isNotEmpty() }
            assertEquals(listOf("${toy.address} Osci"), backend.dfu.upgraded.toList())
        } finally {
            backend.stop()
        }
    }
}
