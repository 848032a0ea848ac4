/*
 * A lazily created single instance starts DFU transfers. It holds no state, so each startOta call
 * stands alone.
 */
package com.allania.btservice.ota

import android.bluetooth.BluetoothDevice
import android.content.Context
import no.nordicsemi.android.dfu.DfuServiceInitiator

/** Sends a firmware package (zip) to a toy over Nordic DFU; the screen's registered listener hears the transfer. */
class BtOTAUtils private constructor() {

    fun startOta(context: Context, device: BluetoothDevice, filePath: String) {
        // Targets the toy by its address, does not keep the bond, turns on the buttonless
        // secure-DFU option, and runs the transfer in DfuService with the zip at filePath.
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
