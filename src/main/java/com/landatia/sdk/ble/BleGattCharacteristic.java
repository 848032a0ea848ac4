/*
 * Wraps a GATT characteristic from one of three Bluetooth stacks, with sdkType choosing which
 * reference is used. The caller must set sdkType and the matching reference before writeValue
 * routes bytes there.
 */
package com.landatia.sdk.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

@SuppressLint("NewApi")
public class BleGattCharacteristic {
	public BleService.BLESDK sdkType;

	public com.broadcom.bt.gatt.BluetoothGattCharacteristic broadcomCharacteristic;
	public com.samsung.android.sdk.bt.gatt.BluetoothGattCharacteristic samsungCharacteristic;
	public BluetoothGattCharacteristic androidCharacteristic;

	/**
	 * With any other sdkType, including null, the bytes are dropped without error.
	 */
	public final void writeValue(byte bytes[]) {
		if (sdkType == BleService.BLESDK.ANDROID) {
			androidCharacteristic.setValue(bytes);
		} else if (sdkType == BleService.BLESDK.SAMSUNG) {
			samsungCharacteristic.f = bytes;
		} else if (sdkType == BleService.BLESDK.BROADCOM) {
			broadcomCharacteristic.f = bytes;
		}
	}

}
