/*
 * Reacts to Bluetooth broadcasts on the phone. Adapter state changes are reposted as BleEvent
 * through WearUtil. When the adapter turns off, every requested and connected toy profile is
 * disconnected and the toy session is cleared. When it turns on, BleManager is told as well.
 * Connection-state and pairing broadcasts only log or do nothing.
 */
package com.cylalia.buzzee.toy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allania.btservice.BleManager;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.common.event.BleEvent;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/**
 * 手机端蓝牙广播
 */
public class BleStateReceiver extends BroadcastReceiver {


    /**
     * 收到手机广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is logged with its action before it is dispatched.
        Log.i("BleReceiver", " \u6536\u5230\u84dd\u7259\u5e7f\u64ad" + intent.getAction());
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra yields -1, which matches no case.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            // STATE_CONNECTED is the only case, and it has no action, so connection-state
            // broadcasts end here.
            switch (blueState) {
                case BluetoothAdapter.STATE_CONNECTED:
                    break;
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // 打开/关闭蓝牙 此API也会回调
            int blueStateNew = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (blueStateNew == BluetoothAdapter.STATE_TURNING_ON) {
                WearUtil.postEvent(new BleEvent(BluetoothAdapter.STATE_TURNING_ON));
            } else if (blueStateNew == BluetoothAdapter.STATE_OFF) {

                WearUtil.postEvent(new BleEvent(BluetoothAdapter.STATE_OFF));
                // 关闭断开所有的蓝牙连接
                BleManager manager = BleManager.getInstance();
                // Profiles in both the requested and the connected maps are disconnected before
                // the session is cleared, because clearing first would leave nothing to iterate.
                for (ToyProfile profile : WearData.getInstance().getToySession().getRequestConnectMap().values()) {
                    manager.disconnect(profile);
                }
                for (ToyProfile profile : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                    manager.disconnect(profile);
                }
                // Clearing comes last so the next connection attempt starts from an empty session.
                WearData.getInstance().getToySession().clear();
            } else if (blueStateNew == BluetoothAdapter.STATE_ON) {
                WearUtil.postEvent(new BleEvent(BluetoothAdapter.STATE_ON));

                //手机端蓝牙开启
                BleManager.getInstance().onBluetoothOn();

            } else if (blueStateNew == BluetoothAdapter.STATE_TURNING_OFF) {
                WearUtil.postEvent(new BleEvent(BluetoothAdapter.STATE_TURNING_OFF));

            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            {
                // A pairing request is only logged; no PIN is supplied here.
                Log.d("BleManager", " BluetoothDevice.ACTION_PAIRING_REQUEST \u5f39\u51fa PinCode \u5f39\u7a97");
            }
        }
    }

}
