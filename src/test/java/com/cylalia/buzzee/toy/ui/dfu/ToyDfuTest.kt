/*
 * Runs the firmware update path against a local backend and a ToyPeripheral. The backend gets a
 * session for the token placed in the user session, plus a 64-byte firmware under device type
 * S:11. Connecting the toy must fill the profile's DFU info with a URL ending in that type's zip.
 * Koin then starts with the common and toy modules, and ToyDfuActivity is started through its
 * helper and built from the captured intent. Tapping upgrade must start Nordic's DFU service for
 * the toy's address, with the downloaded file equal to the firmware. A completed-progress
 * broadcast must then make the backend record one upgrade.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.Session
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.allania.btservice.ota.DfuService
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import java.time.Duration
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A connected toy learns of newer firmware for its device type; the update screen downloads the
 * package and sends it to the toy; a finished update is reported once, with the toy's type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToyDfuTest {
    /**
     * Up to 100 rounds of 100 ms looper time and 100 ms sleep, enough for connect, download and
     * report; on timeout the following assertion fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun newerFirmwareDownloadsAndTheUpgradeIsReportedOnce() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            val account = backend.createAccount("host@example.com", "host", "secret123", true)
            // The session goes straight into the backend's state under the token the user session
            // gets next, so requests carrying it are accepted without a login call.
            backend.state.sessions["dfu-token"] = Session("dfu-token", account)
            WearData.getInstance().userSession.setUserLoginBean(UserLoginBean().apply { gtoken = "dfu-token" })
            // The bytes run 0 to 63, so the later comparison checks both content and order.
            val firmware = ByteArray(64) { it.toByte() }
            // The key matches the device type the toy reports, which the URL check below expects
            // to see.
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

            // Koin starts only now, after connecting, and stopKoin runs in finally, because a
            // second startKoin in the same process would throw.
            startKoin { androidContext(application); modules(commonModule, toyModule) } // App's modules of this screen
            ToyDfuActivity.start(profile) // the toy's Upgrade
            // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the
            // next line still finds it.
            waitFor { shadowOf(application).peekNextStartedActivity() != null } // ARouter starts it asynchronously
            val screen = Robolectric.buildActivity(ToyDfuActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
            screen.findViewById<View>(R.id.tv_upgrade).performClick()
            var upload: Intent? = null // the upload starts Nordic's DFU service
            // Drains every started service and keeps the first whose class is DfuService; any
            // other service started meanwhile is dropped.
            waitFor { upload = generateSequence { shadowOf(application).nextStartedService }.firstOrNull { it.component?.className == DfuService::class.java.name }; upload != null }
            assertEquals(toy.address, upload!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
            // firmwareFile holds the downloaded package; equal bytes show the download saved
            // exactly what the backend served.
            assertArrayEquals(firmware, screen.dfuViewModel.firmwareFile!!.readBytes())

            // the DFU service reports the finished transfer, as it does from the device
            LocalBroadcastManager.getInstance(application).sendBroadcast(Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, toy.address))
            // Waits for the first report to reach the backend.
            waitFor { backend.dfu.upgraded.isNotEmpty() }
            // An extra second of looper time and half a second of wall time give a repeated report
            // the chance to arrive, so the exact list check below catches duplicates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(500)
            // Exactly one entry: the toy's address and its real type, separated by a space.
            assertEquals(listOf("${toy.address} Osci"), backend.dfu.upgraded.toList())
        } finally {
            stopKoin()
            // Stopped after Koin, in finally, so a failed assertion still shuts the backend down.
            backend.stop()
        }
    }
}
