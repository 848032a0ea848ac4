/*
 * Collects the events AndroidBle raises, one method per event, each with an empty default so a
 * listener overrides only the ones it needs. Because it extends LeScanCallback, AndroidBle.m can
 * hand the same object to startLeScan. Scan hits then arrive on onLeScan, while every other result
 * comes through the lettered methods.
 */
package com.landatia.sdk.ble.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.landatia.sdk.ble.BleRequest;

/**
 * Receives the results of the BLE stack. Every method does nothing unless overridden.
 */
public abstract class IBleCallBack implements BluetoothAdapter.LeScanCallback {

    /** An indication was received (status) from the device. */
    public void a(int status, String address) {}

    /** The device's services were discovered. */
    public void b(String address) {}

    /** A characteristic changed: its value as text. */
    public void c(String address, String value) {}

    /** A request failed; ordinal is the failed request type's ordinal. */
    public void d(String address, BleRequest.RequestType type, int ordinal) {}

    /** The GATT disconnected. */
    public void e(int status, String address) {}

    /** The GATT connection state changed. */
    public void f(int status, int newState) {}

    /** Bluetooth LE is not supported. */
    public void g() {}

    /** The remote RSSI was read. */
    public void h(int rssi, String address) {}

    /** A characteristic was read: its value as text. */
    public void i(String address, String value) {}

    /** The GATT connected. */
    public void j(String address) {}

    /** A characteristic write finished with this status. */
    public void k(int status, String address) {}

    /** Notifications were turned on (started) or failed to. */
    public void l(String address, boolean started) {}

    /** There is no Bluetooth adapter. */
    public void m() {}

    /**
     * Receives each scan hit with its RSSI and raw advertising record while a scan started by
     * AndroidBle.m runs.
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {}
}
