/*
 * Runs a polling scheduler. A Timer made in the constructor fires tickTask 5 s after construction
 * and then every 2 s. While running is true, each tick runs every Action in scheduledTasks in turn
 * and ignores any exception. Tasks add or remove themselves from that list: rssiBatteryTask stays
 * in it exactly while the session has connected toys, and reconnectTask retries the one toy held
 * in reconnectToy until it connects or runs out of attempts. reconnectCheckTask connects stored
 * toys while nothing is connected.
 */
package com.allania.btservice.bt;

import android.util.Log;

import com.component.dxutilcode.lib.utils.LogUtils;
import com.allania.btservice.BleManager;
import com.cylalia.base.utils.SharedFlowBus;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.db.room.manager.DbToyManager;
import com.cylalia.buzzee.common.ktx.Toy;
import com.cylalia.buzzee.common.ktx.ToyKt;
import com.cylalia.buzzee.common.language.StoreUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.landatia.sdk.ble.IBle;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BtSchedule {
    /**
     * Counts ticks that had at least one task to run and goes back to 0 whenever the list empties,
     * so the % 15 checks count from the first busy tick, which is tick 1.
     */
    public int tickCount = 0;
    public final BleManager bleManager;
    /**
     * Copy-on-write, so tasks can remove themselves and startReconnect can add one while tickTask
     * is looping over a snapshot.
     */
    public final CopyOnWriteArrayList<Action> scheduledTasks = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<String, Timer> connectRequestMap = new ConcurrentHashMap<>();
    /**
     * The single toy that reconnectTask works on; it is set to null after each connect attempt.
     */
    public ToyProfile reconnectToy=null;
    /**
     * Until this is true, every tick returns at once, though the timer keeps firing.
     */
    public boolean running = false;

    public BtSchedule(BleManager bleManager) {
        this.bleManager = bleManager;

        new Timer().schedule(tickTask, 5000, 2000);
    }


    private final TimerTask tickTask = new TimerTask() {
        @Override

        public void run() {
            if (!running) {
                return;
            }
            /**
             * add schedule's task rules
             */
            // update connected toy's rssi, and battery info every 15 ticks
            if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                scheduledTasks.remove(rssiBatteryTask);
            } else {
                if (!scheduledTasks.contains(rssiBatteryTask)) {
                    scheduledTasks.add(rssiBatteryTask);
                }
            }

            // With no task left, tickCount restarts at 0 and the tick ends before counting.
            if (scheduledTasks.isEmpty()) {
                tickCount = 0;
                return;
            }
            tickCount++;
            // A task that throws is skipped so the later tasks still run in the same tick.
            for (final Action sc : scheduledTasks) {
                try {
                    sc.run();
                } catch (Exception ignored) {

                }
            }
        }
    };

    /**
     * check all toys are connected or not
     */
    public final Action reconnectCheckTask = new Action() {

        @Override
        public void run() {
            Map<String, ToyProfile> dbToys = DbToyManager.findToysMap();
            // Holds the string "true" or "false" for each stored toy address, so the check below
            // asks whether any stored toy is not connected.
            List<String> resultList = new ArrayList<>();
            for (Map.Entry<String, ToyProfile> entry : dbToys.entrySet()) {
                String key = entry.getKey();

                boolean connected = bleManager.isConnected(key);
                resultList.add(String.valueOf(connected));
            }
            // Tick 15 with a toy down fails the % 15 test, so the task removes itself instead of
            // connecting.
            if (resultList.contains("false") && tickCount % 15 != 0) {
                // connecting toys
                if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                    for (ToyProfile toy : Toy.getLocalToyMap().values()) {
                        ToyProfile newToy = dbToys.get(toy.getAddress());
                        if (newToy != null) {
                            bleManager.connect(toy);
                        }

                    }
                } else {
                    scheduledTasks.remove(reconnectCheckTask);
                }
            } else {
                scheduledTasks.remove(reconnectCheckTask);
            }
        }
    };

    public final void startReconnect(String address) {
        // While ToyKt.enabled is true, nothing is scheduled.
        if (ToyKt.enabled) {
            return;
        }
        reconnectToy = Toy.getLocalToyByAddress(address);
        if (reconnectToy != null) {
            LogUtils.f(String.format("Toy reconnectCount Name: %s, Mac: %S",reconnectToy.getName(), reconnectToy.getAddress()));
        }
        // The profile was just looked up by this same address, so stopReconnect runs here only if
        // its stored address differs from the one given.
        if (reconnectToy != null && !Objects.equals(reconnectToy.getAddress(), address)) {
            stopReconnect();
        }
        // The contains check keeps reconnectTask in the list at most once.
        if (!scheduledTasks.contains(reconnectTask)) {
            scheduledTasks.add(reconnectTask);
        }
    }

    public final void stopReconnect() {
        if (scheduledTasks.contains(reconnectTask)) {
            scheduledTasks.remove(reconnectTask);
        }
        // A toy that still has retries stays in reconnectToy; its request entry is removed and the
        // field cleared only once retries run out.
        if (reconnectToy.getReconnectOvertimes()) {
            WearData.getInstance().getToySession().getRequestConnectMap().remove(reconnectToy.getAddress());
            reconnectToy = null;
        }
    }

    /**
     * reconnect to disconnected toys every few seconds
     */
    public static boolean showConnectFailTip = false;
    public static boolean userConnect = false;
    public static boolean manualConnect = false;
    /**
     * Each run makes at most one connect attempt. While retries remain, it increments
     * connectTryNumb, sets connect type 4 and calls connect, then clears reconnectToy, so later
     * ticks do nothing until startReconnect sets it again.
     */
    public final Action reconnectTask = new Action() {
        @Override
        public void run() {
            if (reconnectToy != null) {
                if (!bleManager.isConnected(reconnectToy.getAddress())) {
                    // once the reconnect attempts run out, the toy is reported as disconnected
                    int connectCount=reconnectToy.connectTryNumb;
                    LogUtils.f(String.format("Toy reconnectCount【%s -> %s】 count: %s", reconnectToy.getName(), reconnectToy.getAddress(), connectCount));
                    if (!reconnectToy.getReconnectOvertimes()) {
                        reconnectToy.addConnectTryNumb();
                        reconnectToy.setConnectType(4);
                        bleManager.connect(reconnectToy);
                        reconnectToy = null;
                    } else {
                        // toy reconnected too many times, mark it as disconnected
                        ToyProfile failProfile = Toy.getLocalToyByAddress(reconnectToy.getAddress());
                        // Out of retries: the local profile gets isPowerOff 0 and connect type 1,
                        // a disconnected event is emitted, and stopReconnect removes this task.
                        if (failProfile != null) {
                            failProfile.isPowerOff = 0;
                            failProfile.setConnectType(1);
                            SharedFlowBus.getEventFlow(ToyEvent.UpdateToyDisConnectedEvent.class).tryEmit(new ToyEvent.UpdateToyDisConnectedEvent( failProfile));
                            //stop processing reconnection
                            stopReconnect();
                        }
                        //log connect failed msg
                        if (showConnectFailTip) {
                            // This failure text is logged only while the static showConnectFailTip
                            // is true.
                            LogUtils.f(StoreUtil.getString(R.string.toy_failed_to_connect));
                        }

                    }
                } else {
                    // connected we need stop task
                    stopReconnect();
                }
            }
        }
    };

    public final Action rssiBatteryTask = new Action() {
        @Override
        public void run() {
            BtCommandMgr commandMgr = bleManager.commandMgr;
            // battery is requested every 15 ticks
            boolean requestBattery = tickCount % 15 == 0;
            ToySession session = commandMgr.getToySession();
            if (!session.getNowConnectedMap().isEmpty()) {
                for (String address : session.getNowConnectedMap().keySet()) {
                    try {
                        Log.d("BleSchedule", "Send RSSI to " + address);
                        IBle bleService = commandMgr.getBle();
                        if (bleService != null) {
                            bleService.d(address);
                        }
                        DxBtCharacteristicBean characteristic = commandMgr.getBeanByAddress().get(address);
                        // A missing characteristic for one address ends the whole run, so
                        // addresses after it get no battery write on that tick.
                        if (characteristic == null) {
                            return;
                        }
                        if (requestBattery) {
                            Log.d("BleSchedule", "Send BATTERY to " + address);
                            // Sends the literal text "Battery;" through that address's
                            // characteristic bean.
                            characteristic.write("Battery;");
                        }
                    } catch (Exception e) {
                        // A failure for one address is printed, and the loop moves on to the next
                        // address.
                        e.printStackTrace();
                    }
                }
            }
        }
    };
}
