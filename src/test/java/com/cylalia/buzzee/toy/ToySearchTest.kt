/*
 * Runs the toy search and reconnect paths against a ToyPeripheral. toyOnService starts a real
 * BleService under Robolectric with the peripheral set on it, then hands the service's binder to
 * BleManager's own connection callback. The first test scans through BleManager and watches
 * ToySearchViewModel's state until the toy is listed. It then connects the toy and expects a
 * battery value, a connect type and a saved row. The second test saves a toy and calls
 * syncLocalToys with the peripheral's Bluetooth off and then on.
 */
package com.cylalia.buzzee.toy

import android.content.ComponentName
import android.os.Looper
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.toy.ui.toysearch.ToySearchViewModel
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scan lists the toy, connecting it connects and saves it, and saved toys reconnect when Bluetooth is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToySearchTest {
    /**
     * Returns as soon as check holds; after 60 rounds, about 6 s of looper time plus 6 s of sleep,
     * it returns anyway and the caller's assertions report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun toyOnService(): ToyPeripheral {
        application = RuntimeEnvironment.getApplication() // AppInitializer's (pending) first step
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        // Calling BleManager's ServiceConnection directly delivers the binder that a bind would,
        // without waiting for one.
        BleManager.getInstance().serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        return toy
    }

    @Test
    fun aScannedToyIsListedThenConnectedAndSaved() {
        val toy = toyOnService()
        Toy.clearScanFoundList() // a new search starts from an empty list (saved toys of other tests are in it)
        val viewModel = ToySearchViewModel()
        // A scope on the main dispatcher, whose work runs as the main looper is idled; it is
        // cancelled at the end so the collector stops.
        val screen = CoroutineScope(Dispatchers.Main)
        // Keeps one collector on the state for the whole test, as the open search screen would.
        screen.launch { viewModel.container.stateFlow.collect {} } // the search screen watching

        BleManager.getInstance().startScan(false)
        waitFor { viewModel.container.stateFlow.value.toys.isNotEmpty() }
        val found = viewModel.container.stateFlow.value.toys.single()
        assertEquals(toy.address, found.address)
        assertEquals("S:11:C44F33112233;", found.deviceType) // parsed from the advertised UUID

        viewModel.connectToy(listOf(found), null)
        // Waits for the battery value the peripheral answers with after connecting.
        waitFor { found.batteryLevel == 85 }
        assertTrue(toy.connected)
        assertEquals(2, found.connectType)
        assertTrue(DbToyManager.findToys().any { it.address == toy.address })
        screen.cancel()
    }

    @Test
    fun savedToysReconnectOnlyWithBluetoothOn() {
        val toy = toyOnService()
        DbToyManager.saveToy(ToyProfile().apply { address = toy.address; name = "Saved" })
        val repository = ToyRepository()

        toy.bluetoothOn = false
        // With Bluetooth reported off, no connect may happen; the check runs right away, with no
        // wait.
        repository.syncLocalToys()
        assertFalse(toy.connected)

        toy.bluetoothOn = true
        repository.syncLocalToys()
        // With it on, waits until the toy is connected and has been asked for its battery.
        waitFor { toy.connected && toy.commands.contains("Battery;") }
        assertTrue(toy.connected)
        // The command list is the failure message; both the device type and the battery queries
        // must have been sent.
        assertTrue(toy.commands.toString(), toy.commands.containsAll(listOf("DeviceType;", "Battery;")))
    }
}
