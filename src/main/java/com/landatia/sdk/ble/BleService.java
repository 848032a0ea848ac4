/*
 * Hosts the BLE stack in a bound service. onCreate builds an AndroidBle on the service context.
 * Clients reach it through the LocalBinder's service and its field c, and onDestroy closes it.
 */
package com.landatia.sdk.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The bound service that owns the BLE stack; clients take {@link #c} from its LocalBinder.
 */
public class BleService extends Service {

    /** Which vendor stack a wrapped service or characteristic comes from. */
    public enum BLESDK { ANDROID, SAMSUNG, BROADCOM }

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * One binder serves all clients, and getService returns this same service.
     */
    private final IBinder binder = new LocalBinder();

    /** The BLE stack (Android's Bluetooth API). */
    public IBle c;

    @Override
    public void onCreate() {
        super.onCreate();
        // c stays null until onCreate has run.
        c = new AndroidBle(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Closes every GATT, the scan and the request queue before the service ends.
     */
    @Override
    public void onDestroy() {
        ((AndroidBle) c).close();
        super.onDestroy();
    }
}
