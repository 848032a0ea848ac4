// Stands in for BluetoothGattService of Broadcom's old Bluetooth LE API (a vendor jar on no Maven repository), which is not
// served: a GATT service as that stack hands it out, with the members com.landatia.sdk.ble and
// the app's BtCommandMgr read (b: the service UUID, e: its characteristics).
package com.broadcom.bt.gatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothGattService {

    /** The service's UUID. */
    public UUID b;
    /** The service's characteristics. */
    public List<BluetoothGattCharacteristic> e = new ArrayList<>();

    public BluetoothGattService(UUID uuid) {
        b = uuid;
    }
}
