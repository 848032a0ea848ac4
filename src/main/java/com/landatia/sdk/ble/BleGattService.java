/*
 * Wraps a GATT service from one of three Bluetooth stacks; sdkType selects which reference getUuid
 * reads, so it and the matching field must be set together.
 */
package com.landatia.sdk.ble;

import android.annotation.SuppressLint;

import com.samsung.android.sdk.bt.gatt.BluetoothGattService;

import java.util.UUID;

@SuppressLint("NewApi")
public class BleGattService {
	public BleService.BLESDK sdkType;

	public com.broadcom.bt.gatt.BluetoothGattService broadcomService;
	public BluetoothGattService samsungService;
	public android.bluetooth.BluetoothGattService androidService;

	public final UUID getUuid() {
		if (sdkType == BleService.BLESDK.BROADCOM) {
			return broadcomService.b;
		} else if (sdkType == BleService.BLESDK.SAMSUNG) {
			return samsungService.b;
		} else if (sdkType == BleService.BLESDK.ANDROID) {
			return androidService.getUuid();
		}

		// Reached when sdkType is null or matches no branch.
		return null;
	}

}
