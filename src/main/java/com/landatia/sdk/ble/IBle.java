/*
 * Lists the operations the app calls on the stack. AndroidBle runs the GATT ones through a single
 * queue and reports back through the callback registered with k.
 */
package com.landatia.sdk.ble;

import com.landatia.sdk.ble.callback.IBleCallBack;

import java.util.List;

/**
 * The BLE stack as the app drives it: connect, scan and the discovered services of a device.
 * Results come back through the registered {@link IBleCallBack}.
 */
public interface IBle {

    /** Connects the GATT of the device at this address. */
    boolean a(String address);

    /** Whether the Bluetooth adapter is on. */
    boolean c();

    /** Reads the remote RSSI of a connected device (reported through IBleCallBack.h). */
    void d(String address);

    /** The services discovered on the device, null when it has no GATT connection. */
    List<BleGattService> f(String address);

    /** Registers the callback that receives every result (null unregisters it). */
    void k(IBleCallBack callBack);

    /** Starts a LE scan; found devices go to IBleCallBack.onLeScan. */
    void m();

    /** Writes the characteristic's value (set with writeValue) and waits for the device's response. */
    boolean n(String address, BleGattCharacteristic characteristic);

    /** Stops the LE scan. */
    void o();

    /**
     * Only asks the device to disconnect. The end comes later through IBleCallBack.e, once
     * AndroidBle has closed the GATT.
     */
    void disconnect(String address);
}
