/*
 * Holds scan state next to a ToySession: scannedToys maps an address to a Boolean flag and
 * foundToyLogs keeps a LogsFoundToy per address. Both maps start empty and are never replaced.
 */
package com.allania.btservice.bt;

import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.LogsFoundToy;
import com.landatia.sdk.ble.IBle;

import java.util.HashMap;

public class BtScanMgr {

    public final ToySession session;
    public final HashMap scannedToys = new HashMap<String, Boolean>();
    /** What the scan found, by address, for the found-toy log. */
    public final HashMap<String, LogsFoundToy> foundToyLogs = new HashMap<>();
    public IBle bleService;

    public BtScanMgr(ToySession session) {
        this.session = session;
    }
}
