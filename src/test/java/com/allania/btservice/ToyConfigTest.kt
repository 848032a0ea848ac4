/*
 * Runs one end-to-end test against a LocalBackend that it starts and, in finally, stops. It points
 * the app's server settings at the backend and creates a session for a token the login bean
 * carries. It seeds the account's strength setting and the toy config, then calls
 * ToyModel.requestToyData and waits for toySession to fill. A scan, a connection to the
 * ToyPeripheral fake and one level of commands follow, checked against the fake's recorded
 * commands.
 */
package com.allania.btservice

import android.content.ComponentName
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.Session
import backend.ToyPeripheral
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.application
import com.component.dxhttp.NetworkUtil
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import com.cylalia.buzzee.common.mmkv.MMKVStore
import java.time.Duration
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
 * The toy config (encrypted) and the host's strength setting come from the server; a scanned
 * toy takes its type from the config, the type picks the commands a level sends (a vibrate-and-rotate
 * toy gets Rotate and Vibrate), and the setting scales each value (50% at level 20, none set at 8).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToyConfigTest {
    /**
     * The same poll as in BleManagerTest but with 100 rounds, giving up to 10 s of looper time.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun theServersConfigAndStrengthShapeTheToysCommands() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            // Server settings follow the same order as in EmailLoginTest.logIn: environment,
            // server config, loadServerConfig, then the global domain.
            WearUtil.serverEnvironment = 3
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            val account = backend.createAccount("host@example.com", "host", "secret123", true)
            // The backend session and the login bean carry the same token, so the app's requests
            // count as this account.
            backend.state.sessions["toy-token"] = Session("toy-token", account)
            WearData.getInstance().userSession.setUserLoginBean(UserLoginBean().apply { gtoken = "toy-token" })
            // Level 20 maps to value 50, so a vibrate of 20 goes out as 10; there is no entry for
            // 8.
            account.toyStrengthSetting = """{"c44f33112233":[{"level":20,"value":50}]}"""
            // info is itself JSON inside a string: one entry of type Osci whose func enables v and
            // r.
            backend.state.toyConfigJson = """{"dv":2,"data":{"info":"[{\"symbol\":[\"s\"],\"type\":\"Osci\",""" +
                """\"realType\":\"Osci\",\"showName\":\"Osci\",\"func\":{\"v\":true,\"r\":true}}]"}}"""
            val session = WearData.getInstance().toySession

            ToyModel.requestToyData()
            waitFor { session.toyConfigInfoList.isNotEmpty() && session.toyStrengthCam.isNotEmpty() }
            assertEquals(listOf("Osci"), session.toyConfigInfoList.map { it.type })

            val toy = ToyPeripheral()
            val service = Robolectric.setupService(BleService::class.java)
            service.c = toy
            val manager = BleManager.getInstance()
            manager.serviceConnection.onServiceConnected(
                ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
            )
            Toy.clearScanFoundList() // a new search starts from an empty list (toys of other tests are in it)
            manager.startScan(false)
            // The toy is read right after startScan, so if the scan has not listed it yet, the !!
            // throws.
            val found = session.scanFoundList[toy.address]!!
            assertEquals("Osci", found.realType)
            manager.connect(found)
            waitFor { found.batteryLevel == 85 }
            // Clearing leaves only what the level sends, apart from the queries filtered out
            // below.
            toy.commands.clear()

            ToyCommandHelper.sendVibrateCommands(toy.address, BasicLevelData(v = 20, r = 8).vibrateValues())
            // the app's type and battery queries may still come in between
            val sent = { toy.commands.toList().filter { it != "DeviceType;" && it != "Battery;" } }
            waitFor { sent().size >= 2 }
            // Rotate comes before Vibrate, and the rotate value 8 stays as sent.
            assertEquals(listOf("Rotate:8;", "Vibrate:10;"), sent())
        } finally {
            backend.stop()
        }
    }
}
