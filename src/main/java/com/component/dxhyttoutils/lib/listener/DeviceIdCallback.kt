/*
 * Callback contract that hands a device identifier string to its implementer.
 */
package com.component.dxhyttoutils.lib.listener

interface DeviceIdCallback {
    fun onDeviceIdReceived(deviceId: String)
}
