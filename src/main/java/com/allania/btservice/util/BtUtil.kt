/*
 * Decides whether a Bluetooth device class supports a profile number. It checks service bits on
 * the class and matches its device-class value against fixed lists or bit masks.
 */
package com.allania.btservice.util

import android.bluetooth.BluetoothClass

object BtUtil{
    @JvmStatic
    fun isProfileSupported(bc: BluetoothClass, profile: Int): Boolean {
        // Each known profile number has its own test, and any other number returns false. For most
        // of them, one set service bit is enough on its own; otherwise the device class must
        // match.
        return when (profile) {
            0 -> bc.hasService(262144) || bc.deviceClass in intArrayOf(1028, 1032, 1056)
            1 -> bc.hasService(262144) || bc.deviceClass in intArrayOf(1044, 1048, 1056, 1064)
            2 ->
                if (bc.hasService(1048576)) {
                    // This return exits the whole function at once, while the else branch's value
                    // becomes the result of the when.
                    return true
                } else {
                    bc.deviceClass in intArrayOf(
                        256,
                        260,
                        264,
                        268,
                        272,
                        276,
                        280,
                        512,
                        516,
                        520,
                        524,
                        528,
                        532
                    )
                }
            6 ->
                if (bc.hasService(524288)) {
                    return true
                } else {
                    bc.deviceClass in intArrayOf(1060, 1064, 1068)
                }
            // This test needs every bit of 1280 to be set in deviceClass, so 1280 and 1284 pass
            // but 1024 does not.
            3 -> (bc.deviceClass and 1280) == 1280
            // Profiles 4 and 5 share one test.
            4, 5 -> bc.hasService(131072) || (bc.deviceClass and 768) == 768
            else -> false
        }
    }
}
