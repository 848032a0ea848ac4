/*
 * Pairs a characteristic with its device address and BLE stack, so a caller can ask for
 * notifications or write a command with one object. Both calls do nothing until characteristic is
 * set.
 */
package com.allania.btservice.bt

import com.landatia.sdk.ble.BleGattCharacteristic
import com.landatia.sdk.ble.IBle
import com.landatia.sdk.ble.IBleRequestHandler

/**
 * A characteristic of a connected toy as BtCommandMgr sorts it: whether it can notify or be
 * written, and the stack that writes it.
 */
class DxBtCharacteristicBean {
    var notifiable = false
    var writable = false
    var ble: IBle? = null
    var address: String = ""
    var characteristic: BleGattCharacteristic? = null

    fun requestNotification() {
        // Also does nothing when ble is not an IBleRequestHandler.
        val c = characteristic ?: return
        (ble as? IBleRequestHandler)?.requestCharacteristicNotification(address, c)
    }

    /** Writes a text command to the characteristic. */
    fun write(command: String) {
        val c = characteristic ?: return
        // The bytes come from String.toByteArray, which uses UTF-8. They are set on the
        // characteristic before the handler is called.
        c.writeValue(command.toByteArray())
        (ble as? IBleRequestHandler)?.l(address, c, command)
    }
}
