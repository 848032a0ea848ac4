package com.landatia.sdk.ble;

/**
 * The queued GATT requests on a characteristic of a connected device.
 */
public interface IBleRequestHandler {

    /** Writes the characteristic's value (set with writeValue); false when the write can't start. */
    boolean l(String address, BleGattCharacteristic characteristic, String remark);

    /** Turns notifications of the characteristic on. */
    boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic);
}
