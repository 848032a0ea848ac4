/*
 * Builds the runtime permission arrays for each Android version. Bluetooth permissions change at
 * Android 12 (API 31), and BLE scans on older versions also need location.
 */
package com.component.dxutilcode.lib.constant;

import android.Manifest;
import android.os.Build;

/**
 * The permission sets the app asks for.
 */
public final class PermissionConstants {

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private PermissionConstants() {
    }

    /** Bluetooth scanning and connecting. */
    public static String[] getBluetoothPermissions() {
        // From API 31 up, the runtime scan and connect permissions apply; before that, the legacy
        // install-time pair is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    }

    /** What a BLE scan needs: Bluetooth, and before Android 12 location too. */
    public static String[] getBlePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getBluetoothPermissions();
        }
        String[] bt = getBluetoothPermissions();
        // Concatenates the two arrays, Bluetooth first, so before API 31 the result has four
        // entries.
        String[] all = new String[bt.length + LOCATION.length];
        System.arraycopy(bt, 0, all, 0, bt.length);
        System.arraycopy(LOCATION, 0, all, bt.length, LOCATION.length);
        return all;
    }

    public static String[] a() {
        return getBlePermissions();
    }
}
