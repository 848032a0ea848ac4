package backend

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.landatia.sdk.ble.BleGattCharacteristic
import com.landatia.sdk.ble.BleGattService
import com.landatia.sdk.ble.BleService
import com.landatia.sdk.ble.IBle
import com.landatia.sdk.ble.IBleRequestHandler
import com.landatia.sdk.ble.callback.IBleCallBack
import android.bluetooth.BluetoothAdapter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.Shadows
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for one Bluetooth LE toy, at the seam of the app's BLE SDK (the IBle handle that
 * BleService gives BleManager): it accepts a connection, offers a write and a notify
 * characteristic, answers "DeviceType;" and "Battery;" as a toy does, and records each command the
 * app writes to it in [commands]; [notify] sends the app a value from the toy. A scan finds it by
 * its advertised name and service UUID (its symbol and number, as the app parses them);
 * [bluetoothOn] false stands for the adapter switched off.
 */
class ToyPeripheral(
    val address: String = "C4:4F:33:11:22:33",
    private val deviceType: String = "S:11:C44F33112233;",
    private val advertisedName: String = "LVS-S11",
    var battery: Int = 85,
) : IBle, IBleRequestHandler {
    val commands = CopyOnWriteArrayList<String>()
    var connected = false
        private set
    var bluetoothOn = true
    private var callback: IBleCallBack? = null
    private val gattService = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
    }

    override fun a(address: String): Boolean {
        if (address != this.address || !bluetoothOn) return false
        connected = true
        callback?.b(address) // services discovered
        return true
    }

    override fun c() = bluetoothOn

    override fun d(address: String) {
        if (connected) callback?.h(-50, address)
    }

    override fun f(address: String): List<BleGattService>? =
        if (connected && address == this.address) listOf(BleGattService().apply {
            sdkType = BleService.BLESDK.ANDROID
            androidService = gattService
        }) else null

    override fun k(callBack: IBleCallBack?) {
        callback = callBack
    }

    override fun m() {
        if (!bluetoothOn) return
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        Shadows.shadowOf(device).setName(advertisedName)
        callback?.onLeScan(device, -50, advertisement())
    }

    /** One 128-bit service UUID: symbol characters (a one-letter symbol padded with '0'), number, the toy suffix. */
    private fun advertisement(): ByteArray {
        val (symbol, number) = deviceType.split(":").let { it[0].padEnd(2, '0') to it[1].toInt() }
        val uuid = UUID.fromString("%02x%02x0000-%04x-0000-bbd5-a6920e4c5653".format(symbol[0].code, symbol[1].code, number))
        return ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).put(17).put(7)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
    }

    override fun n(address: String, characteristic: BleGattCharacteristic): Boolean =
        l(address, characteristic, String(characteristic.androidCharacteristic.value ?: ByteArray(0)))

    override fun o() {}

    override fun disconnect(address: String) {
        if (!connected) return
        connected = false
        callback?.e(0, address)
    }

    override fun l(address: String, characteristic: BleGattCharacteristic, remark: String?): Boolean {
        if (!connected) return false
        // a write with no remark carries its text in the characteristic's value
        commands += remark ?: String(characteristic.androidCharacteristic.value ?: ByteArray(0))
        when (remark) {
            "DeviceType;" -> callback?.c(address, deviceType)
            "Battery;" -> callback?.c(address, "$battery;")
        }
        return true
    }

    /** The toy notifies [value] to the app, as it does with a challenge. */
    fun notify(value: String) = callback?.c(address, value)

    override fun requestCharacteristicNotification(address: String, characteristic: BleGattCharacteristic): Boolean {
        callback?.l(address, true) // notifications on: the app counts the toy as connected
        return true
    }
}
