package com.allania.btservice

import android.content.ComponentName
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import backend.ToyPeripheral
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import java.time.Duration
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

/**
 * BleManager connects a toy through the BLE SDK's handle, asks its type and battery, and
 * sends commands to it (a lowercase "vibrate" goes out as "Vibrate"; vibrateAll scales 0..100 to 0..20),
 * and answers the toy's challenge;
 * Bluetooth off and on again take the receiver's paths.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class BleManagerTest {
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun connectsAToyAsksTypeAndBatteryAndSendsCommands() {
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        val manager = BleManager.getInstance()
        manager.serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        val profile = ToyProfile().apply { address = toy.address; name = "Toy" }

        manager.connect(profile)
        waitFor { profile.batteryLevel == 85 && profile.deviceType.isNotEmpty() }

        assertEquals(2, profile.connectType)
        assertTrue(toy.commands.toString(), toy.commands.containsAll(listOf("DeviceType;", "Battery;")))
        assertEquals(85, profile.batteryLevel)
        assertEquals("S:11:C44F33112233;", profile.deviceType)

        manager.commandMgr.sendCommand(toy.address, "vibrate:10;")
        waitFor { "Vibrate:10;" in toy.commands }
        assertTrue(toy.commands.toString(), "Vibrate:10;" in toy.commands)

        // a tip's level (0..100) reaches every connected toy as Vibrate:level/5
        manager.commandMgr.vibrateAll(75)
        waitFor { "Vibrate:15;" in toy.commands }
        assertTrue(toy.commands.toString(), "Vibrate:15;" in toy.commands)

        // the toy's challenge is answered with each XORed R byte as two hex digits (5^2 = 07, 6^2 = 04)
        toy.notify("\$0105060102ABCDEFGH;")
        waitFor { "\$0107040000ABCDEFGH;" in toy.commands }
        assertTrue(toy.commands.toString(), "\$0107040000ABCDEFGH;" in toy.commands)
    }

    /** Bluetooth switched off (the system's broadcast to BleStateReceiver) disconnects the toys; on again, the saved toy reconnects. */
    @Test
    fun bluetoothOffDisconnectsAndOnReconnectsTheSavedToy() {
        application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(*PermissionConstants.a())
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        val manager = BleManager.getInstance()
        manager.serviceConnection.onServiceConnected(ComponentName(application, BleService::class.java), service.onBind(null))
        val profile = ToyProfile().apply { address = toy.address; name = "Toy"; isSelected = true }
        DbToyManager.saveToy(profile)
        manager.connect(profile)
        waitFor { profile.batteryLevel == 85 }

        toy.bluetoothOn = false
        application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        waitFor { !toy.connected }
        assertFalse(toy.connected)

        toy.bluetoothOn = true
        application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        repeat(3) { waitFor { toy.connected } } // the reconnect check runs on the schedule's 2 s tick, after 5 s
        assertTrue(toy.connected)
    }
}
