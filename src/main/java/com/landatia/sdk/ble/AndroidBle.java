/*
 * Drives Android's GATT client for several devices at once. a() opens one connection per address
 * into gatts, and every RSSI read, write and notification switch goes through enqueue into one
 * first-in first-out queue shared by all devices, of which only current runs. A request ends when
 * its GATT callback calls finish, when it fails to start in next, or when its device disconnects.
 * Each of these starts the next request. The registered callBack hears every result, while scans
 * run on their own and stop themselves after SCAN_MILLIS.
 */
package com.landatia.sdk.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landatia.sdk.ble.callback.IBleCallBack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IBle on Android's Bluetooth API: one GATT per address, requests run one at a time.
 */
@SuppressLint("MissingPermission")
class AndroidBle extends BluetoothGattCallback implements IBle, IBleRequestHandler {

    /**
     * The standard Client Characteristic Configuration descriptor (0x2902). Writing it makes the
     * device start sending notifications or indications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Scan length in milliseconds. m() posts o() to run 10 s after the scan starts.
     */
    private static final long SCAN_MILLIS = 10000;

    private final Context context;
    private final BluetoothAdapter adapter;
    /**
     * The open GATT of each address. An address must be present here for enqueue to accept
     * requests for it. The map is concurrent because GATT callbacks arrive on binder threads, not
     * the main thread.
     */
    private final Map<String, BluetoothGatt> gatts = new ConcurrentHashMap<>();
    /**
     * Waiting requests of all devices, first in first out. Both this list and current are changed
     * only under the list's lock.
     */
    private final LinkedList<BleRequest> requests = new LinkedList<>();
    /**
     * Main-thread handler, used only to post the timed scan stop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The request whose GATT callback is awaited, or null when the queue is idle.
     */
    private BleRequest current;
    private IBleCallBack callBack;
    /**
     * The callback handed to startLeScan, kept so o() stops that same scan even after k() has
     * replaced callBack.
     */
    private IBleCallBack scanning;

    AndroidBle(Context context) {
        this.context = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter gives null on a device without Bluetooth. In that case a() and m() report
        // through callBack.m(), and c() returns false.
        adapter = manager == null ? null : manager.getAdapter();
    }

    @Override
    public boolean a(String address) {
        if (adapter == null) {
            if (callBack != null) callBack.m();
            return false;
        }
        // Closes any earlier GATT for this address first, so the map holds one per address and the
        // old one sends no more callbacks.
        BluetoothGatt old = gatts.remove(address);
        if (old != null) old.close();
        // autoConnect false asks for a direct connection. This object is the callback of every
        // GATT, and the callbacks tell devices apart by address.
        BluetoothGatt gatt = adapter.getRemoteDevice(address).connectGatt(context, false, this);
        if (gatt == null) {
            // A GATT that can't be made is reported as a failed CONNECT_GATT, ordinal 0, through
            // callBack.d.
            failed(new BleRequest(BleRequest.RequestType.CONNECT_GATT, address, null, false));
            return false;
        }
        gatts.put(address, gatt);
        return true;
    }

    @Override
    public boolean c() {
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void d(String address) {
        // Runs once earlier requests are done, and the value comes back in onReadRemoteRssi.
        enqueue(new BleRequest(BleRequest.RequestType.READ_RSSI, address, null, false));
    }

    @Override
    public List<BleGattService> f(String address) {
        // A null address or no open GATT gives null, not an empty list.
        BluetoothGatt gatt = address == null ? null : gatts.get(address);
        if (gatt == null) return null;
        List<BleGattService> services = new ArrayList<>();
        // Holds only what service discovery has found. Each call wraps every service as an ANDROID
        // BleGattService in a new list.
        for (android.bluetooth.BluetoothGattService s : gatt.getServices()) {
            BleGattService service = new BleGattService();
            service.sdkType = BleService.BLESDK.ANDROID;
            service.androidService = s;
            services.add(service);
        }
        return services;
    }

    @Override
    public void k(IBleCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void m() {
        IBleCallBack scanCallBack = callBack;
        if (adapter == null) {
            if (scanCallBack != null) scanCallBack.m();
            return;
        }
        // With no callback, or with the adapter off, it returns without scanning or reporting
        // anything.
        if (scanCallBack == null || !adapter.isEnabled()) return;
        // Stops any scan still running and cancels its pending timeout, so only one scan and one
        // timer exist at a time.
        o();
        // Captured here because the stop must pass the same object that started the scan.
        scanning = scanCallBack;
        adapter.startLeScan(scanCallBack);
        // For example, a scan started at t=0 is stopped at t=10000 ms unless o() runs first.
        handler.postDelayed(this::o, SCAN_MILLIS);
    }

    @Override
    public void o() {
        // A null token removes every callback and message of the handler, including the pending
        // timed stop.
        handler.removeCallbacksAndMessages(null);
        if (adapter != null && scanning != null) adapter.stopLeScan(scanning);
        scanning = null;
    }

    @Override
    public void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        // Only asks the device to disconnect. onConnectionStateChange closes the GATT and drops
        // its requests when STATE_DISCONNECTED arrives.
        if (gatt != null) gatt.disconnect();
    }

    @Override
    public boolean l(String address, BleGattCharacteristic characteristic, String remark) {
        // Queued like n(), but with withResponse false, so start() leaves the characteristic's
        // write type unchanged.
        return enqueue(write(address, characteristic, false));
    }

    @Override
    public boolean n(String address, BleGattCharacteristic characteristic) {
        return enqueue(write(address, characteristic, true));
    }

    /** A write of the value set now, so later writeValue calls don't change a queued write. */
    private static BleRequest write(String address, BleGattCharacteristic characteristic, boolean withResponse) {
        BleRequest request = new BleRequest(BleRequest.RequestType.WRITE_CHARACTERISTIC, address, characteristic, withResponse);
        BluetoothGattCharacteristic ch = characteristic == null ? null : characteristic.androidCharacteristic;
        // Cloned because the characteristic object is shared and its value may change before the
        // request runs. A null value leaves request.value null, and start() then writes whatever
        // the characteristic holds at that moment.
        if (ch != null && ch.getValue() != null) request.value = ch.getValue().clone();
        return request;
    }

    @Override
    public boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic) {
        // The outcome arrives through callBack.l, whether it succeeds or fails.
        return enqueue(new BleRequest(BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION, address, characteristic, false));
    }

    /**
     * Stops the scan, closes every GATT and empties the queue. BleService calls it when it is
     * destroyed.
     */
    void close() {
        o();
        for (BluetoothGatt gatt : gatts.values()) gatt.close();
        gatts.clear();
        synchronized (requests) {
            requests.clear();
            current = null;
        }
    }

    private boolean enqueue(BleRequest request) {
        // With no open GATT for the address, the request is refused with false and nothing is
        // reported. True means the request is queued, not done; a later start failure goes to
        // callBack.d.
        if (!gatts.containsKey(request.address)) return false;
        synchronized (requests) {
            requests.add(request);
        }
        // Starts the request at once if the queue was idle.
        next();
        return true;
    }

    /** Starts the next request unless one is running; a request that can't start fails at once. */
    private void next() {
        BleRequest request;
        synchronized (requests) {
            // A running request holds back all the others, so at most one GATT operation is in
            // flight across all devices.
            if (current != null || requests.isEmpty()) return;
            // Taken under the lock, but started outside it.
            request = current = requests.poll();
        }
        // A request that can't start is cleared, reported and skipped. The call then recurses so
        // the following request gets its turn.
        if (!start(request)) {
            done(request);
            failed(request);
            next();
        }
    }

    private void done(BleRequest request) {
        synchronized (requests) {
            // Clears current only if this request is still the running one, so a late call can't
            // end a newer request.
            if (current == request) current = null;
        }
    }

    private boolean start(BleRequest request) {
        BluetoothGatt gatt = gatts.get(request.address);
        // The GATT may be gone since enqueue, after a disconnect or close.
        if (gatt == null) return false;
        BluetoothGattCharacteristic ch = request.characteristic == null ? null : request.characteristic.androidCharacteristic;
        // Each GATT call returns whether the operation was started, not whether it succeeded. The
        // outcome comes in a callback that calls finish.
        switch (request.type) {
            case READ_RSSI:
                return gatt.readRemoteRssi();
            case WRITE_CHARACTERISTIC:
                if (ch == null) return false;
                // Puts the value captured at enqueue time back onto the shared characteristic.
                if (request.value != null) ch.setValue(request.value);
                // WRITE_TYPE_DEFAULT means write with response. Without withResponse, the type
                // stays whatever it already was.
                if (request.withResponse) ch.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                return gatt.writeCharacteristic(ch);
            case CHARACTERISTIC_NOTIFICATION:
                // This only turns on delivery on the phone's side. The device sends nothing until
                // the descriptor below is written.
                if (ch == null || !gatt.setCharacteristicNotification(ch, true)) return false;
                BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
                if (descriptor == null) return false;
                // Chooses notification when the characteristic supports it, and indication
                // otherwise. Properties with PROPERTY_NOTIFY (0x10) set get
                // ENABLE_NOTIFICATION_VALUE, and an indicate-only characteristic (0x20) gets
                // ENABLE_INDICATION_VALUE.
                descriptor.setValue((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            default:
                return false;
        }
    }

    private void failed(BleRequest request) {
        // Reports the type together with its ordinal; for example, WRITE_CHARACTERISTIC gives 4.
        if (callBack != null) callBack.d(request.address, request.type, request.type.ordinal());
        // A notification request also gets a false on l, so a listener waiting on l hears the
        // outcome either way.
        if (request.type == BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION && callBack != null) {
            callBack.l(request.address, false);
        }
    }

    /** Ends the running request of this gatt and starts the next one. */
    private void finish(BluetoothGatt gatt) {
        BleRequest request;
        synchronized (requests) {
            request = current;
        }
        // Ends current only if this GATT's device owns it. A callback from another device leaves
        // it running, and next() then keeps waiting.
        if (request != null && request.address.equals(gatt.getDevice().getAddress())) done(request);
        next();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        // Every state change is passed on first, with the raw status and the new state.
        if (callBack != null) callBack.f(status, newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (callBack != null) callBack.j(address);
            // Discovery starts as soon as the device connects. Success arrives in
            // onServicesDiscovered, and a refusal is reported as DISCOVER_SERVICE, ordinal 1.
            if (!gatt.discoverServices()) {
                failed(new BleRequest(BleRequest.RequestType.DISCOVER_SERVICE, address, null, false));
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Removes the entry only if it is still this GATT, so a newer connection that a() made
            // for the same address stays.
            if (gatts.get(address) == gatt) gatts.remove(address);
            gatt.close();
            synchronized (requests) {
                // Drops this device's waiting and running requests, since their callbacks won't
                // come. next() then lets other devices' requests continue.
                requests.removeIf(r -> r.address.equals(address));
                if (current != null && current.address.equals(address)) current = null;
            }
            if (callBack != null) callBack.e(status, address);
            next();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        String address = gatt.getDevice().getAddress();
        // Discovery is not a queued request, so there is no finish here.
        if (callBack == null) return;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callBack.b(address);
        } else {
            callBack.d(address, BleRequest.RequestType.DISCOVER_SERVICE, BleRequest.RequestType.DISCOVER_SERVICE.ordinal());
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        // Notifications are not queued requests, so there is no finish. The bytes are decoded with
        // the platform's default charset.
        if (callBack != null && value != null) callBack.c(gatt.getDevice().getAddress(), new String(value));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        // The status is not checked; any non-null value is reported.
        if (callBack != null && value != null) callBack.i(gatt.getDevice().getAddress(), new String(value));
        finish(gatt);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (callBack != null) callBack.k(status, gatt.getDevice().getAddress());
        finish(gatt);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        String address = gatt.getDevice().getAddress();
        // Tells indication from notification by the value start() wrote.
        boolean indication = java.util.Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        if (callBack != null) {
            if (indication) callBack.a(status, address);
            // l hears the success or failure of every descriptor write, and a hears only those
            // written for indications.
            callBack.l(address, status == BluetoothGatt.GATT_SUCCESS);
        }
        finish(gatt);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // A failed read reports nothing but still ends the request, so the queue moves on.
        if (callBack != null && status == BluetoothGatt.GATT_SUCCESS) callBack.h(rssi, gatt.getDevice().getAddress());
        finish(gatt);
    }
}
