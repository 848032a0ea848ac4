/*
 * Wraps a Nordic scanner result, exposing its BluetoothDevice as a plain Java field.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult

class ExtendedBluetoothDevice (scanResult: ScanResult) {
    @JvmField
    val device: BluetoothDevice = scanResult.device

    companion object
}
