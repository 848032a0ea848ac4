package com.allania.btservice.bt;

import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.landatia.sdk.ble.IBle;

import java.util.HashMap;

/**
 * Holds scan state; scannedToys maps an address to a flag and is not synchronized.
 */
public class BtScanMgr {

    public final ToySession session;
    public final HashMap scannedToys = new HashMap<String, Boolean>();
    public IBle bleService;

    public BtScanMgr(ToySession session) {
        this.session = session;
    }
}
