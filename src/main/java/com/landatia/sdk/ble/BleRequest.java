/*
 * Carries one queued GATT operation: what to do, on which device address and characteristic, and
 * for writes whether a response is wanted and which value to send.
 */
package com.landatia.sdk.ble;

/**
 * One GATT operation waiting for its turn: the stack runs one request at a time.
 */
public class BleRequest {

    /**
     * The order matters because failure reports carry the ordinal, from CONNECT_GATT 0 to
     * READ_RSSI 5.
     */
    public enum RequestType {
        CONNECT_GATT, DISCOVER_SERVICE, CHARACTERISTIC_NOTIFICATION, READ_CHARACTERISTIC,
        WRITE_CHARACTERISTIC, READ_RSSI
    }

    public final RequestType type;
    public final String address;
    public final BleGattCharacteristic characteristic;
    /**
     * Read only for writes, where true selects write with response.
     */
    public final boolean withResponse;
    /** For a write: the value as it was when the write was asked for. */
    public byte[] value;

    public BleRequest(RequestType type, String address, BleGattCharacteristic characteristic, boolean withResponse) {
        this.type = type;
        this.address = address;
        this.characteristic = characteristic;
        this.withResponse = withResponse;
    }
}
