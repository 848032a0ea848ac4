/*
 * A plain mutable holder whose strings start null and numbers start at zero until a caller sets
 * them.
 */
package com.cylalia.buzzee.wear_data.toy.bean

/**
 * A device seen by the BLE scan, for the found-toy log: name, MAC, RSSI, device type (dt), when it
 * was found (ft) and when its scan started.
 */
class LogsFoundToy {
    var name: String? = null
    var mac: String? = null
    var rssi: Int = 0
    var dt: String? = null
    var ft: Long = 0L
    var startScanTime: Long = 0L
}
