/*
 * Lists toy connection states and update kinds, covering battery, signal strength and DFU updates.
 */
package com.cylalia.buzzee.common.event

enum class ToyStatus {
    CONNECTED,
    DISCONNECTED,
    TOY_F01,
    UPDATE_BATTERY,
    UPDATE_RSSI,
    UPDATE_DFU,
    SELECT,
    CONNECTING,
    RENAME,
    CONNECT_TOYS//已经连接设备事件
}
