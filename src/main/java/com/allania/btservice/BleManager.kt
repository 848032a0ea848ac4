/*
 * Connects the app's toy records to a bound BLE service. A lazily created singleton binds to
 * BleService and passes the resulting IBle handle to the scan, connect and command managers and
 * the schedule. It also registers one callback object that turns scan hits, connection changes,
 * RSSI and incoming characteristic text into ToyProfile updates and posted events. All three
 * managers and the callback share the WearData toy session and its nowConnectedMap,
 * requestConnectMap and scanFoundList. Incoming text is split into ";"-terminated commands and
 * parsed by onChangeResult. isBluetoothEnabled and startAppScheduledTask bind the service on
 * demand, and onServiceDisconnected clears the handle in every manager.
 */
package com.allania.btservice

import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ObjectUtils
import com.component.dxutilcode.lib.utils.PermissionUtils
import com.component.dxutilcode.lib.utils.StringUtils
import com.allania.btservice.bt.BtCommandMgr
import com.allania.btservice.bt.BtConnectMgr
import com.allania.btservice.bt.BtScanMgr
import com.allania.btservice.bt.BtSchedule
import com.allania.btservice.bt.DxBtCharacteristicBean
import com.allania.btservice.device.GetCharAscii
import com.allania.btservice.device.UuidDevice
import com.allania.btservice.util.BtUtil
import com.allania.btservice.util.ToyUtil
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.StringUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.EventBusToyF01ModeEvent
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.ToySession
import com.cylalia.buzzee.wear_data.toy.bean.LogsFoundToy
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.landatia.sdk.ble.BleRequest
import com.landatia.sdk.ble.BleService
import com.landatia.sdk.ble.IBle
import com.landatia.sdk.ble.IBleRequestHandler
import com.landatia.sdk.ble.callback.IBleCallBack
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class BleManager {
    /**
     * Holds the singleton and the static parser that both the callback and other callers use with
     * an explicit manager.
     */
    companion object {
        /**
         * Volatile so that a thread passing the unlocked check in getInstance sees a fully
         * published instance.
         */
        @Volatile
        @JvmField
        var instance: BleManager? = null

        /**
         * onChangeResult sends GetMode only while this is 0 and then increments it. In this class
         * the counter is shared across all toys and is never reset, so at most one such request is
         * sent from here.
         */
        @JvmField
        var connectCount = 0

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two threads that both saw null from each creating one.
         */
        @JvmStatic
        fun getInstance(): BleManager {
            if (instance == null) {
                synchronized(BleManager::class.java) {
                    if (instance == null) {
                        instance =
                            BleManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * model中心回调中解析
         */
        @JvmStatic
        fun onChangeResult(
            manager: BleManager,
            mac: String,
            valueInput: String
        ) {
            // value is reassigned because the mode branches strip spaces and ";" before the later
            // checks run. For example, "F01MD:2;" becomes "F01MD:2", fails the device-type pattern
            // and the integer parse, and ends without further effect.
            var value = valueInput
            val toy: ToyProfile? = Toy.getLocalToyByAddress(mac)
            // For a fingering-capable toy not yet marked ready, any incoming message triggers the
            // GetMode request, which is then sent to the toy's own address.
            if (toy != null && ToyUtil.hasFingering(toy.symbol)
                && !toy.f01IsReady && connectCount == 0
            ) {
                connectCount++
                getInstance().commandMgr.sendCommand(toy.address, "GetMode;")
            }
            // The two reply forms map to the ready flag in opposite directions: F01MD "2" means
            // ready and "1" means not ready, while GetRBut "0" means ready and "1" means not
            // ready. Any other digit leaves the flag untouched.
            if (!StringUtil.isBlankOrNullString(value) &&
                value.startsWith("F01MD:")
            ) {
                value = value.trim().replace(";", "")
                // Takes the text after the first colon. For example, "F01MD:2;" is trimmed to
                // "F01MD:2", which gives "2".
                val modeStr: String =
                    value.substring(value.indexOf(":") + 1)
                if (modeStr == "2") {
                    updateF01Mode(toy, true)
                } else if (modeStr == "1") {
                    updateF01Mode(toy, false)
                }
            } else if (!StringUtil.isBlankOrNullString(value) && value.startsWith(
                    "GetRBut:"
                )
            ) {
                value = value.trim().replace(";", "")
                val modeStr: String =
                    value.substring(value.indexOf(":") + 1)
                if (modeStr == "0") {
                    updateF01Mode(toy, true)
                } else if (modeStr == "1") {
                    updateF01Mode(toy, false)
                }
            }
            // The lowercase copy is used only to detect device-type strings. The stored deviceType
            // and the challenge reply use value with its original case.
            val lowerCase: String = value.lowercase(Locale.getDefault())
            val commandManager = manager.commandMgr
            if (!lowerCase.startsWith("autoswith")) {
                // The pattern must match at the start: a word, a colon, digits, a colon, then a
                // word. For example, "a:18:aabbccddeeff;" matches and splits into three parts, and
                // trailing empty parts are dropped.
                val find = Pattern.compile("^\\w+:\\d+:\\w+").matcher(lowerCase).find()
                val deviceTypes: List<String> = lowerCase.split(":").dropLastWhile { it.isEmpty() }
                // If the third part, without ";", is not 12 characters long, the message is only
                // logged under B0018 and then falls through to the later branches. A MAC address
                // without its five colons, as built in onLeScan, is exactly 12 characters.
                if (find && deviceTypes.size == 3 && ObjectUtils.a(deviceTypes[2]) && deviceTypes[2].replace(
                        ";",
                        ""
                    ).length != 12
                ) {
                    LogUtils.f(
                        "B0018",
                        lowerCase
                    )
                } else if (find) {
                    //有些老旧设备不会返回电池电量，所以此处主动发送获取电池量命令
                    if (commandManager != null) {
                        // Device-type reply path. It records the last connected MAC, calls d on
                        // the BLE handle, and writes Battery; to the toy's bean. It then fills in
                        // the type fields of the connected profile and returns, so these messages
                        // never reach the challenge or battery parsing.
                        WearData.getInstance().toySession.lastConnectToyMac = mac
                        commandManager.ble?.d(mac)
                        val bean = commandManager.beanByAddress[mac]
                        bean?.write("Battery;")
                        val connectedToy: ToyProfile =
                            commandManager.toySession.nowConnectedMap[mac] as ToyProfile? ?: return
                        // The DFU query runs only while the profile has no dfuBean.
                        // isRequestDfuInfo is set alongside the query.
                        if (connectedToy.dfuBean == null) {
                            ToyModel.queryNeedUpdateDFU(mac, value)
                            connectedToy.isRequestDfuInfo = true
                        }
                        // symbol, version and generation are all derived from the same raw string.
                        // generation is the decimal text of typeInt(), which is computed after
                        // symbol and version are set.
                        connectedToy.deviceType = value
                        connectedToy.symbol = ToyUtil.getTypeFromKey(value)
                        connectedToy.version = ToyUtil.getLevelFromKey(value)
                        connectedToy.generation = "" + connectedToy.typeInt()
                        Toy.updateToy(connectedToy)
                    }
                    return
                }
            }
            // Challenge path for a 20-character message that starts with "$01" and ends with ";".
            if (value.startsWith("\$01") && value.endsWith(";") && value.length == 20) {
                // $01 开头的20位数据：计算应答后写回玩具
                var result: String = if (!StringUtils.a(value) &&
                    value.startsWith("\$01") && value.endsWith(";") &&
                    value.length == 20
                ) {
                    // The slices are taken by index: 0 to 1, 1 to 3, 3 to 5 (R1), 5 to 7 (R2), 7
                    // to 9 (CSN1), 9 to 11 (CSN2), and 11 to the end. The last slice is nine
                    // characters and includes the trailing ";".
                    val version: String = value.substring(0, 1)
                    val temp1: String = value.substring(1, 3)
                    val rTemp1: String = value.substring(3, 5)
                    val rTemp2: String = value.substring(5, 7)
                    val csn1: String = value.substring(7, 9)
                    val csn2: String = value.substring(9, 11)
                    val csn3: String = value.substring(11)
                    // Each two-digit hex slice is converted to an int through the GetCharAscii
                    // helpers, and those ints feed the mixing byte below.
                    val nLen1: Int =
                        GetCharAscii.bytesToIntLittleEndian(GetCharAscii.hexStringToBytes(rTemp1))
                    val nLen2: Int =
                        GetCharAscii.bytesToIntLittleEndian(GetCharAscii.hexStringToBytes(rTemp2))
                    val nLen3: Int =
                        GetCharAscii.bytesToIntLittleEndian(GetCharAscii.hexStringToBytes(csn1))
                    val nLen4: Int =
                        GetCharAscii.bytesToIntLittleEndian(GetCharAscii.hexStringToBytes(csn2))
                    // The mixing byte XORs CSN1, the low byte of CSN1·CSN2, the low byte of
                    // CSN1+CSN2, and CSN2. For example, with 3 and 5: 3 xor (15 xor 8) xor 5 = 3
                    // xor 7 xor 5 = 1.
                    val nInt: Byte = (nLen3.toByte().toInt() xor
                        ((nLen3 * nLen4).toByte().toInt() xor (nLen3 + nLen4).toByte().toInt()) xor
                        nLen4.toByte().toInt()).toByte()
                    // The reply keeps the first three characters, XORs the two R bytes with the
                    // mixing byte, puts "0000" in place of the two CSN fields and appends the rest
                    // unchanged. Each XORed byte is written as two hex digits.
                    java.lang.StringBuilder().append(version)
                        .append(temp1)
                        .append("%02x".format((nLen1.toByte().toInt() xor nInt.toInt()) and 0xFF))
                        .append("%02x".format((nLen2.toByte().toInt() xor nInt.toInt()) and 0xFF))
                        .append("0000")
                        .append(csn3)
                        .toString().uppercase(Locale.getDefault())
                } else {
                    ""
                }
                // A reply is sent only when it is non-empty, the address is in WearData's
                // nowConnectedMap, and commandMgr reports that address as connected.
                if (result != null && result.trim() != "" && result.trim() != "null" && commandManager != null) {
                    val wearToy: ToyCache? =
                        WearData.getInstance().toySession.nowConnectedMap[mac] as ToyProfile?
                    if (wearToy != null) {
                        val wearAddress: String = wearToy.address
                        if (!StringUtils.a(result) && result.contains("vibrate")) {
                            result = result.replace("vibrate", "Vibrate")
                        }
                        // The reply bytes are placed in the characteristic's value and then handed
                        // to the BLE handle. A reply built here matches none of the listed command
                        // names, so the l branch is the one taken.
                        if (commandManager.isConnected(wearAddress)) {
                            val bleGattCharacteristic =
                                commandManager.beanByAddress[wearAddress]?.characteristic
                            if (commandManager.ble != null && bleGattCharacteristic != null) {
                                try {
                                    LogUtils.f(
                                        "BtCommandMgr",
                                        "request.Write.address -> " + wearAddress + " value =>" + result
                                    )
                                    bleGattCharacteristic.writeValue(result.toByteArray())
                                    if (result != "DeviceType;" && result != "GetLevel;" && result != "BM;" && result != "SGM;" && !result.startsWith(
                                            "Gsensor:"
                                        ) && !result.startsWith(
                                            "StartMove:"
                                        ) && result != "EM;" && !result.startsWith(
                                            "StopMove:"
                                        )
                                    ) {
                                        (commandManager.ble as IBleRequestHandler).l(
                                            wearAddress,
                                            bleGattCharacteristic,
                                            null
                                        )
                                    } else {
                                        commandManager.ble!!.n(
                                            wearAddress,
                                            bleGattCharacteristic
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failed write is printed and swallowed. Nothing is retried,
                                    // and the toy gets no answer.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                // Every other message is tried as a battery level once ";" is removed. For
                // example, "85;" gives 85. Text that fails to parse leaves -1 and moves on to the
                // POWEROFF check.
                var power: Int = -1
                try {
                    power = Integer.valueOf(value.replace(";", "")).toInt()
                } catch (ignored: java.lang.Exception) {
                }
                if (power >= 0) {
                    if (commandManager != null) {
                        val toyProfile: ToyProfile? =
                            commandManager.toySession.nowConnectedMap[mac] as ToyProfile?
                        if (toyProfile != null) {
                            try {
                                // Only a changed level is persisted and announced with
                                // UpdateToyBatteryEvent. An equal value is simply reassigned.
                                if (power != toyProfile.batteryLevel) {
                                    toyProfile.batteryLevel = power
                                    LogKit.forest.d(
                                        "handleUpdateBatteryMessage BatteryLevel: %s, Name: %s",
                                        toyProfile.batteryLevel,
                                        toyProfile.name
                                    )
                                    Toy.updateToy(toyProfile)
                                    WearUtil.postEvent(
                                        ToyEvent.UpdateToyBatteryEvent(
                                            toyProfile,
                                            power
                                        )
                                    )
                                } else {
                                    toyProfile.batteryLevel = power
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (value.contains("POWEROFF;")) {
                    // On POWEROFF the local profile is flagged as powered off, if one exists.
                    // Disconnect cleanup runs even when no local profile is found.
                    val profile: ToyProfile? = Toy.localToyMap[mac]
                    if (profile != null) {
                        profile.isPowerOff = 1
                    }
                    manager.connectMgr.onGattDisconnected(mac)
                }
            }
        }

        /**
         * A null profile is ignored. The event carries only the MAC address, so subscribers read
         * the new f01IsReady value from the profile itself.
         */
        @JvmStatic
        fun updateF01Mode(toyProfile: ToyProfile?, iReady: Boolean) {
            if (toyProfile == null) return
            toyProfile.f01IsReady = iReady
            val bus = EventBus.getDefault()
            val address = toyProfile.address
            val event = EventBusToyF01ModeEvent()
            event.toyMac = address
            bus.post(event)
        }
    }

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. While it is null,
     * isBluetoothEnabled and startAppScheduledTask start a bind.
     */
    @JvmField
    var bleService: IBle? = null

    /**
     * A single callback instance registered through k once the service connects. Its overrides
     * pass events on to the managers and to onChangeResult.
     */
    @JvmField
    val gattCallback: IBleCallBack = object : IBleCallBack() {
        // Only started == true changes state: the local profile gets connectType 2, status 1, a
        // startConnectTime of 0 and a cleared power-off flag, and is persisted. The address is
        // then removed from pending requests, and DeviceType; is sent.
        override fun l(
            address: String,
            started: Boolean
        ) {
            LogUtils.f("BleManager", " notify characteristic.notification-> address:" + address + " started:" + started)
            if (started) {
                val connectManager = connectMgr
                LogUtils.f("BleManager", " on gattConnected address = $address")
                val profile: ToyProfile? = Toy.getLocalToyByAddress(address)
                val session = connectManager.session
                if (profile != null) {
                    profile.connectType = 2
                    profile.startConnectTime = 0L
                    profile.status = 1
                    profile.isPowerOff = 0
                    // onChangeResult reads this same map. Without the entry, device-type and
                    // battery replies for this address would be dropped.
                    session.nowConnectedMap[address] = profile
                    Toy.updateToy(profile)
                    LogUtils.f("BleManager", " on gattConnected toy = " + JSONUtils.toJson(profile))
                }
                LogManager.getInstance().addLog("B0003", address.formatAddress())
                session.requestConnectMap.remove(address)
                TrackerManager.countDisguiseUse(RemoveDisguiseType.CONNECT_TOY)
                // The toy's answer to DeviceType; comes back through c and onChangeResult's
                // device-type branch.
                getInstance().commandMgr.sendCommand(address, "DeviceType;")
                // The connected event is emitted on both buses even when no local profile was
                // found, in which case it carries null.
                SharedFlowBus.getEventFlow(ToyEvent.UpdateToyConnectedEvent::class.java)
                    .tryEmit(ToyEvent.UpdateToyConnectedEvent(profile))
                WearUtil.postEvent(ToyEvent.UpdateToyConnectedEvent(profile))
            }
        }

        override fun j(address: String) {
            LogUtils.f("BleManager", " gattConnected status address = $address")
        }

        // The disconnect status is only logged. All cleanup is delegated to
        // connectMgr.onGattDisconnected.
        override fun e(status: Int, address: String) {
            LogUtils.f("BleManager", " on gattDisconnected address = $address status = $status")
            connectMgr.onGattDisconnected(address)
        }

        override fun m() {
            LogUtils.c("BleManager", "No bluetooth adapter")
            LogUtils.f("B0005", "")
        }

        override fun g() {
            LogUtils.c("BleManager", "Ble not support")
            LogUtils.f("B0004", "")
        }

        // The new RSSI is always stored for a connected toy. The event and database write happen
        // only when ToyUtil reports a different signal zone, which limits writes for small
        // fluctuations.
        override fun h(rssi: Int, address: String) {
            val profile: ToyProfile? = commandMgr.toySession.nowConnectedMap[address] as ToyProfile?
            if (profile != null) {
                if (ToyUtil.isSameSignalZone(rssi, profile.rssi)) {
                    profile.rssi = rssi
                } else {
                    profile.rssi = rssi
                    WearUtil.postEvent(ToyEvent.UpdateToyRssiEvent(profile))
                    Toy.updateToy(profile)
                }
            }
        }

        // Several commands in one notification are split apart and each is given back its ";". For
        // example, "85;POWEROFF;" becomes "85;" and "POWEROFF;". A single command such as a
        // "$01…;" challenge, which has only its trailing ";", is passed on unchanged.
        override fun c(address: String, changeValue: String) {
            LogUtils.f("BleManager", " changeResult -> address:$address value:$changeValue")
            val split: List<String> = changeValue.split(";").dropLastWhile { it.isEmpty() }
            if (split.size > 1) {
                for (command: String in split) {
                    onChangeResult(this@BleManager, address, "$command;")
                }
            } else {
                onChangeResult(this@BleManager, address, changeValue)
            }
        }

        override fun i(address: String, readValue: String) {
            LogUtils.f("BleManager", " read characteristic.read-> address:$address readValue:$readValue")
        }

        override fun a(status: Int, address: String) {
            LogUtils.f("BleManager", " indication characteristic.indication-> address:$address status:$status")
        }

        override fun k(status: Int, address: String) {
            LogUtils.f("BleManager", " writeResult characteristic.indication-> address:$address status:$status")
        }

        // Scan hits weaker than -80 are ignored. An address already in scanFoundList only has its
        // RSSI refreshed, and only when the signal zone changes.
        override fun onLeScan(
            bluetoothDevice: BluetoothDevice?,
            rssi: Int,
            scanRecord: ByteArray?
        ) {
            val scanManager = btScanMgr
            if (bluetoothDevice != null && rssi >= -80) {
                val deviceName = bluetoothDevice.name
                val session = scanManager.session
                val foundToy: ToyProfile? = session.scanFoundList[bluetoothDevice.address] as ToyProfile?
                if (foundToy != null) {
                    if (!ToyUtil.isSameSignalZone(rssi, foundToy.rssi)) {
                        foundToy.rssi = rssi
                        WearUtil.postEvent(ToyEvent.UpdateToyRssiEvent(foundToy))
                    }
                } else {
                    val foundTime = Date().time
                    val address = bluetoothDevice.address
                    var displayName = bluetoothDevice.name
                    val scanAddress = bluetoothDevice.address
                    var uuidDevice: UuidDevice.Device?
                    try {
                        var parsedName = ""
                        var parsedType = ""
                        // For each advertised UUID with the fixed suffix, the first two hex pairs
                        // become character codes and hex digits 9 to 13 become a number. For
                        // example, "41300000-0012-…" gives 'A' and '0', so the symbol is "A" and
                        // the name "LVS-A18". With address AA:BB:CC:DD:EE:FF the type is
                        // "A:18:AABBCCDDEEFF;". A later match overwrites an earlier one.
                        for (uuid in UuidDevice.parseUuids(scanRecord)) {
                            val uuidStr = (uuid as UUID).toString()
                            if (uuidStr.uppercase(Locale.getDefault()).endsWith("-BBD5-A6920E4C5653")) {
                                val first = Integer.valueOf(uuidStr.substring(0, 2), 16).toInt().toChar()
                                val second = Integer.valueOf(uuidStr.substring(2, 4), 16).toInt().toChar()
                                val symbol: String = if (second == '0') {
                                    "" + first
                                } else {
                                    "" + first + second
                                }
                                val number: Int = Integer.valueOf(uuidStr.substring(9, 13), 16)
                                parsedName = "LVS-" + symbol + "" + number
                                parsedType = symbol + ":" + number + ":" + scanAddress.replace(":", "") + ";"
                                LogUtils.f(
                                    "BleManager",
                                    "parseDevice: rUuid = " + uuidStr + "   address=" + scanAddress + "   name = " + parsedName +
                                        "   deviceType = " + parsedType
                                )
                            }
                        }
                        // The UUID-derived name is used only when the advertised name is blank. A
                        // parse exception leaves uuidDevice null, as if nothing had matched.
                        if (!StringUtils.a(parsedName)) {
                            val device = UuidDevice.Device()
                            device.name = if (StringUtil.isBlankOrNullString(displayName)) parsedName else displayName
                            device.deviceType = parsedType
                            uuidDevice = device
                        } else {
                            uuidDevice = null
                        }
                    } catch (e: Exception) {
                        LogUtils.f("BleManager", " UuidDevice parseDevice " + e.message)
                        uuidDevice = null
                    }
                    val uuidDeviceType: String?
                    if (uuidDevice != null) {
                        val uuidName = uuidDevice.name
                        if (!StringUtil.isBlankOrNullString(uuidName)) {
                            displayName = uuidName
                        }
                        uuidDeviceType = uuidDevice.deviceType
                    } else {
                        uuidDeviceType = null
                    }
                    val foundToyLogs = scanManager.foundToyLogs
                    // Every device that passes the RSSI filter gets a found-log entry, including
                    // devices that are not toys. An existing entry keeps its first RSSI and time
                    // once the address is in scanFoundList, but its startScanTime is reset each
                    // time.
                    val logToy: LogsFoundToy? = foundToyLogs[address] as LogsFoundToy?
                    if (logToy != null) {
                        if (session.scanFoundList[address] == null) {
                            logToy.rssi = rssi
                            logToy.ft = foundTime
                        }
                        logToy.startScanTime = 0L
                    } else {
                        val newLogToy = LogsFoundToy()
                        newLogToy.name = displayName
                        newLogToy.mac = address
                        newLogToy.rssi = rssi
                        newLogToy.dt = uuidDeviceType
                        newLogToy.ft = foundTime
                        newLogToy.startScanTime = 0L
                        foundToyLogs[address] = newLogToy
                    }
                    val currentName = bluetoothDevice.name
                    // A profile is created only for a UUID match or an advertised name starting
                    // with "lvs" in any case.
                    if (uuidDevice != null || currentName != null && currentName.length > 0 &&
                        currentName.lowercase(Locale.getDefault()).startsWith("lvs")
                    ) {
                        LogUtils.f("B0012", bluetoothDevice.address.formatAddress())
                        val profile = ToyProfile()
                        profile.id = bluetoothDevice.address
                        profile.address = bluetoothDevice.address
                        // A name like "LVS-Foo" is shortened to the part after the first dash,
                        // "Foo", and "LVS-A-B" gives "A". Names without a dash are kept whole, and
                        // an empty name becomes "".
                        val shortName: String = if (TextUtils.isEmpty(deviceName)) {
                            ""
                        } else if (deviceName.lowercase(Locale.getDefault()).startsWith("lvs") && deviceName.contains("-")) {
                            deviceName.split("-").dropLastWhile { it.isEmpty() }[1]
                        } else {
                            deviceName
                        }
                        profile.name = shortName
                        profile.deviceName = deviceName
                        profile.rssi = rssi
                        val bluetoothClass = bluetoothDevice.bluetoothClass
                        // The icon is chosen from the major device class, and a missing class
                        // falls back to toy_bluetooth.
                        val iconRes: Int = if (bluetoothClass == null) {
                            R.drawable.toy_bluetooth
                        } else {
                            when (bluetoothClass.majorDeviceClass) {
                                256 -> R.drawable.toy_headset
                                512 -> R.drawable.toy_bluetooth
                                1280 -> R.drawable.toy_microphone
                                1536 -> R.drawable.toy_camera
                                else -> if (BtUtil.isProfileSupported(bluetoothClass, 0)) {
                                    R.drawable.toy_bluetooth
                                } else if (BtUtil.isProfileSupported(bluetoothClass, 1)) {
                                    R.drawable.toy_bluetooth
                                } else {
                                    R.drawable.toy_bluetooth
                                }
                            }
                        }
                        profile.type = iconRes
                        profile.address = bluetoothDevice.address
                        profile.email = WearData.getInstance().userSession.userLoginBean.userEmail
                        // The name is assigned in this order: short advertised name, then the
                        // config showName (or fullName if showName is empty), then the cached
                        // database name, which wins last.
                        if (uuidDevice != null) {
                            LogUtils.f("Ble-BtScanMgr", " found->uuidDevice : " + JSONUtils.toJson(uuidDevice))
                            val uuidName = uuidDevice.name
                            val uuidType = uuidDevice.deviceType
                            LogUtils.f("Ble-BtScanMgr", " found->uuidDevice : $uuidName  uuidDeviceType : $uuidType")
                            profile.deviceType = uuidType
                            profile.symbol = ToyUtil.getTypeFromKey(uuidType)
                            profile.version = ToyUtil.getLevelFromKey(uuidType)
                            val toyConfigInfoBean: ToyConfigInfoBean? = WearData.getInstance().toySession
                                .getToyConfigInfoBean(profile.symbol)
                            profile.toyConfigDataBean = toyConfigInfoBean
                            if (toyConfigInfoBean != null) {
                                val fullName: String? = if (TextUtils.isEmpty(toyConfigInfoBean.showName)) {
                                    toyConfigInfoBean.fullName
                                } else {
                                    toyConfigInfoBean.showName
                                }
                                profile.name = fullName ?: ""
                                profile.realType = toyConfigInfoBean.realType
                                LogUtils.f(
                                    "Ble-BtScanMgr",
                                    " found-> ToyConfigInfoBean != null name : " + fullName + "  RealType : " +
                                        toyConfigInfoBean.realType
                                )
                                profile.fullName = if (toyConfigInfoBean.fullName == null) "" else toyConfigInfoBean.fullName
                                profile.showName = toyConfigInfoBean.showName
                                profile.generation = "" + profile.typeInt()
                            }
                        }
                        val cache: ToyCache? = DbToyManager.findToy(bluetoothDevice.address)
                        if (cache != null) {
                            profile.name = cache.name
                        }
                        val connectAddress = bluetoothDevice.address
                        val ble = scanManager.bleService
                        if (ble != null) {
                            // Uses the same test as isConnected, so a toy that is already linked
                            // when it shows up in a scan is placed straight into nowConnectedMap
                            // with connectType 2.
                            val services = ble.f(connectAddress)
                            LogUtils.f(
                                "BleManager",
                                " onScanMgr isConnected status services = $services address = $connectAddress"
                            )
                            if (services != null && !services.isEmpty() && scanManager.bleService!!.c()) {
                                profile.connectType = 2
                                session.nowConnectedMap[bluetoothDevice.address] = profile
                            }
                        }
                        LogUtils.f("\u641c\u7d22\u5230\u7684\u73a9\u5177: " + JSONUtils.toJson(profile))
                        // Adding the address here sends every later scan hit for it down the
                        // RSSI-only path at the top of onLeScan.
                        session.scanFoundList[bluetoothDevice.address] = profile
                        WearUtil.postEvent(
                            ToyEvent.UpdateToySearchEvent(profile.address, profile.deviceType, profile)
                        )
                    }
                }
            }
        }

        // Once services are discovered for an address, commandMgr loads its GATT services.
        override fun b(address: String) {
            LogUtils.f("BleManager", " btServiceDiscovered-> address:$address")
            commandMgr.loadGattServices(address)
        }

        override fun f(status: Int, newState: Int) {
            LogUtils.f("BleManager", " onConnectionStateChange status = $status  newState = $newState")
        }

        // Failed connect, notification or discovery requests are treated as a disconnect. Other
        // request types are only logged.
        override fun d(address: String, type: BleRequest.RequestType, ordinal: Int) {
            LogUtils.c("BleManager", " requestFailed -> address:$address reqType = $type ordinal = $ordinal")
            if (type === BleRequest.RequestType.CONNECT_GATT || type === BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION || type === BleRequest.RequestType.DISCOVER_SERVICE) {
                connectMgr.onGattDisconnected(address)
            }
        }
    }

    /**
     * Bind callbacks. Once connected, the handle from the LocalBinder's service is stored, the
     * callback is registered, the handle is shared with every manager, and the schedule is
     * started. Exceptions during this setup are ignored.
     */
    @JvmField
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder
        ) {
            try {
                if (iBinder is BleService.LocalBinder) {
                    val service = iBinder.service
                    val ble = service.c
                    bleService = ble
                    if (ble != null) {
                        ble.k(gattCallback)
                        btScanMgr.bleService = bleService
                        connectMgr.bleService = bleService
                        commandMgr.ble = bleService
                        btSchedule.running = true
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        // Unregisters the callback and clears the handle in this class and in all three managers,
        // then stops the schedule. Later calls start a fresh bind.
        override fun onServiceDisconnected(componentName: ComponentName) {
            if (bleService != null) {
                bleService!!.k(null)
                bleService = null
            }
            btScanMgr.bleService = null
            connectMgr.bleService = null
            commandMgr.ble = null
            btSchedule.running = false
        }
    }

    /**
     * Declared before the managers because property initialisers run top to bottom. Moving it
     * below them would pass a not-yet-set session into their constructors. All three managers and
     * the callbacks share this one session's maps.
     */
    @JvmField
    val toySession: ToySession = WearData.getInstance().toySession

    @JvmField
    val btScanMgr: BtScanMgr = BtScanMgr(toySession)

    @JvmField
    val connectMgr: BtConnectMgr = BtConnectMgr(toySession)

    @JvmField
    val commandMgr: BtCommandMgr = BtCommandMgr(toySession)

    /**
     * Declared last, so the schedule receives this instance after every manager it might use
     * already exists.
     */
    @JvmField
    val btSchedule: BtSchedule = BtSchedule(this)

    /**
     * Binding completes asynchronously. With no service yet, this starts a bind and returns false,
     * and it reports the handle's c() only after onServiceConnected has run.
     */
    fun isBluetoothEnabled(): Boolean {
        return if (bleService != null) bleService!!.c() else {
            WearUtil.context.bindService(
                Intent(WearUtil.context, BleService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            false
        }
    }

    /**
     * True only when a handle exists, f(address) returns a non-empty collection, and c() holds. It
     * gives false before the service is bound.
     */
    fun isConnected(address: String?): Boolean {
        var connected = false
        val connectManager = connectMgr
        if (connectManager != null) {
            val ble = connectManager.bleService
            if (ble != null) {
                val services = ble.f(address)
                if (services != null && !services.isEmpty() && connectManager.bleService!!.c()) {
                    connected = true
                }
            }
        }
        return connected
    }

    /**
     * 发起连接
     *
     * @param connectToy
     */
    fun connect(connectToy: ToyProfile?) {
        // The requested state is persisted before the BLE call. startConnectTime is set only when
        // it is 0, so it survives repeated attempts until the connected callback resets it. The
        // address stays in requestConnectMap until that callback removes it.
        if (connectToy != null) {
            connectToy.connectType = 3
            Toy.updateToy(connectToy)
        }
        val connectManager = connectMgr
        if (connectManager != null && connectManager.bleService != null) {
            if (connectToy!!.startConnectTime == 0L) {
                connectToy.startConnectTime = System.currentTimeMillis()
            }
            Toy.updateToy(connectToy)
            connectManager.session.requestConnectMap[connectToy.address] = connectToy
            connectManager.bleService!!.a(connectToy.address)
        }
    }

    /**
     * A selected toy becomes connectType 1 when getReconnectOvertimes() is true and 4 otherwise.
     * An unselected toy becomes 1. Local disconnect cleanup runs before the BLE disconnect and
     * happens even without a handle.
     */
    fun disconnect(connectToy: ToyProfile?) {
        if (connectToy != null) {
            connectToy.connectType =
                if (connectToy.isSelected) if (connectToy.getReconnectOvertimes()) 1 else 4 else 1
            Toy.updateToy(connectToy)
            val connectManager = connectMgr
            if (connectManager != null) {
                val macAddress: String = connectToy.address
                connectManager.onGattDisconnected(macAddress)
                val ble = connectManager.bleService
                if (ble != null) {
                    ble.disconnect(macAddress)
                }
            }
        }
    }

    /** A login opens that user's toy store: its saved toys are reconnected as at app start. */
    fun onLogin() = startAppScheduledTask()

    /** Bluetooth turned on (BleStateReceiver): the saved toys are reconnected. */
    fun onBluetoothOn() = startAppScheduledTask()

    /**
     * Because binding is asynchronous, a first call with no service finds isBluetoothEnabled
     * false, so that call neither scans nor queues the reconnect task.
     */
    fun startAppScheduledTask() {
        if (bleService == null) {
            WearUtil.context.bindService(
                Intent(WearUtil.context, BleService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
        val task = btSchedule
        val toysMap = DbToyManager.findToysMap()
        LogUtils.f("BleManager", " start onAppStartConnect = " + JSONUtils.toJson(toysMap))
        if (PermissionUtils.a(*PermissionConstants.a())) {
            val manager = task.bleManager
            // With no saved toys nothing is scanned or scheduled, even when Bluetooth is on.
            if (manager.isBluetoothEnabled() && !toysMap.isEmpty()) {
                LogUtils.f("BleManager", " start onAppStartConnect ")
                manager.startScan(false)
                val actions = task.scheduledTasks
                val startConnectAction = task.reconnectCheckTask
                // The contains check stops reconnectCheckTask from being queued twice when login
                // and Bluetooth-on both trigger this method.
                if (!actions.contains(startConnectAction)) {
                    LogUtils.f("BleManager", " start onAppStartConnect add(mStartConnectAction)")
                    actions.add(startConnectAction)
                }
            }
        }
    }

    /**
     * Does nothing until the service handle is set.
     */
    fun startScan(requestEnableBtResult: Boolean) {
        val scanManager = btScanMgr
        if (scanManager != null) {
            val ble = scanManager.bleService
            if (ble != null) {
                // When asked, the system enable-Bluetooth screen is shown only if
                // BLUETOOTH_CONNECT is granted. FLAG_ACTIVITY_NEW_TASK is required because the
                // activity is started from an application context, not from an Activity.
                if (requestEnableBtResult && !ble.c()) {
                    val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (ContextCompat.checkSelfPermission(
                            WearUtil.context,
                            "android.permission.BLUETOOTH_CONNECT"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        WearUtil.context.startActivity(intent)
                    }
                }
                // c() is checked again just before scanning, so if the adapter is not on yet at
                // that moment, this call starts no scan. Exceptions are logged and swallowed.
                try {
                    if (scanManager.bleService!!.c()) {
                        scanManager.bleService!!.m()
                    }
                } catch (e: Exception) {
                    LogUtils.c("Ble-BtScanMgr", " startScan exception = $e")
                }
            }
        }
    }
}
