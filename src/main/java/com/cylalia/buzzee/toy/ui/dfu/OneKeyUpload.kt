/*
 * upload resolves a BluetoothDevice and always hands it to the callback at once, on the calling
 * thread.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Picks the device that receives the firmware: the toy's own device by its address, or none for an
 * S43 toy (its view model updates it by address).
 */
object OneKeyUpload {

    interface UploadCallback {
        fun onDeviceSelected(device: BluetoothDevice?)
    }

    fun upload(activity: Activity, dfuInfo: DfuInfo, callback: UploadCallback) {
        val adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // The device is also null when there is no Bluetooth service or adapter, or when
        // getRemoteDevice rejects the address, because runCatching turns that exception into null.
        val device = if (dfuInfo.isS43) null else runCatching { adapter?.getRemoteDevice(dfuInfo.deviceAddress) }.getOrNull()
        callback.onDeviceSelected(device)
    }
}
