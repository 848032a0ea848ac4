package com.allania.btservice.ota

import android.bluetooth.BluetoothDevice
import android.content.Context
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.dfu.DfuProgressListener

/** Sends a firmware package (zip) to a toy over Nordic DFU and reports the transfer to the listener. */
class BtOTAUtils private constructor() {

    fun startOta(context: Context, device: BluetoothDevice, filePath: String, listener: DfuProgressListener) {
        DfuServiceListenerHelper.registerProgressListener(context, listener, device.address)
        DfuServiceInitiator(device.address)
            .setKeepBond(false)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            .setZip(filePath)
            .start(context, DfuService::class.java)
    }

    companion object {
        private val holder by lazy { BtOTAUtils() }

        @JvmStatic
        fun getInstance(): BtOTAUtils = holder
    }
}
