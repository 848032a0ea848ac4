/*
 * Listens for location provider events: when a provider is enabled or disabled it logs an info
 * line under the "Kestrel" tag, and status changes are ignored.
 */
package com.cylalia.buzzee.common.utils;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class LocationUtils$1 implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        throw null;
    }

    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    
    @Override
    public void onProviderEnabled(String provider) {
        Log.i("Kestrel", "Provider now is enabled..");
    }

    
    @Override
    public void onProviderDisabled(String provider) {
        Log.i("Kestrel", "Provider now is disabled..");
    }
}
