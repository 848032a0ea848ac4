// Stands in for BluetoothGattCharacteristic of Broadcom's old Bluetooth LE API (a vendor jar on no Maven repository), which
// is not served: a GATT characteristic as that stack hands it out, with the members
// com.landatia.sdk.ble and the app's BtCommandMgr use (a: UUID, c: property bits, f: value).
package com.broadcom.bt.gatt;

import java.util.UUID;

public class BluetoothGattCharacteristic {

    /** The characteristic's UUID. */
    public UUID a;
    /** Its properties, the same bits as android.bluetooth.BluetoothGattCharacteristic's. */
    public int c;
    /** Its value, as last read or as set to be written. */
    public byte[] f;

    public BluetoothGattCharacteristic(UUID uuid, int properties) {
        a = uuid;
        c = properties;
    }
}
