/*
 * Handles a GATT disconnect for one address. It updates the local toy profile's status and connect
 * type, and removes the address from the session's requested and connected maps. It then emits a
 * disconnected event on both SharedFlowBus and WearUtil. For a selected toy that still has retries
 * left, it asks the BleManager singleton's schedule to start reconnecting.
 */
package com.allania.btservice.bt;

import com.component.dxutilcode.lib.utils.LogUtils;
import com.allania.btservice.BleManager;
import com.allania.btservice.util.ToyUtil;
import com.cylalia.base.utils.JSONUtils;
import com.cylalia.base.utils.SharedFlowBus;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.common.ktx.Toy;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.landatia.sdk.ble.IBle;

public class BtConnectMgr {
    public final ToySession session;

    public IBle bleService;


    public BtConnectMgr(ToySession session) {
        this.session = session;
    }

    public final void onGattDisconnected(String address) {
        LogUtils.f("BleManager"," on gattDisconnected address = "+address);
        ToyProfile disconnectedToy = Toy.getLocalToyByAddress(address);
        if (disconnectedToy != null) {
            disconnectedToy.setStartConnectTime(0);
            disconnectedToy.status = 2;
// try reconnect if it's selected
            if (disconnectedToy.isSelected) {
                // Connect type 4 goes only to a selected toy with retries left, the same case that
                // starts a reconnect below; an unselected toy or one out of retries gets 1.
                if (disconnectedToy.getReconnectOvertimes()) {
                    disconnectedToy.setConnectType(1);
                } else {
                    disconnectedToy.setConnectType(4);
                }
            } else {
                disconnectedToy.setConnectType(1);
            }
            // The shared static BleManager.connectCount is reset to 0 only for symbols that
            // ToyUtil.hasFingering accepts.
            if (ToyUtil.hasFingering(disconnectedToy.getSymbol())) {
                BleManager.connectCount = 0;
            }
            Toy.updateToy(disconnectedToy);
            LogUtils.f("BleManager"," on gattDisconnected toy = "+JSONUtils.toJson2(disconnectedToy));
        }
        // drop the toy from the requested and connected toys
        session.getRequestConnectMap().remove(address);
        session.getNowConnectedMap().remove(address);
        // Both events are emitted even when no local profile matched the address, and they then
        // carry null.
        SharedFlowBus.getEventFlow(ToyEvent.UpdateToyDisConnectedEvent.class).tryEmit(new ToyEvent.UpdateToyDisConnectedEvent( disconnectedToy));
        WearUtil.postEvent(new ToyEvent.UpdateToyDisConnectedEvent(disconnectedToy));
        // if current toy's reconnect time < retry_time , start reconnect toy schedule
        if (disconnectedToy!=null && disconnectedToy.isSelected && !disconnectedToy.getReconnectOvertimes()) {
            BleManager manager = BleManager.getInstance();
            String toyAddress = disconnectedToy.getAddress();
            // No reconnect is scheduled while the manager's bleService is null, so this toy is not
            // retried from here.
            if (manager.bleService != null) {
                manager.btSchedule.startReconnect(toyAddress);
            }
        }
    }
}
