/*
 * Manages BLE command traffic for each device address of a toy session. loadGattServices scans a
 * device's GATT services, records each characteristic's notify and write abilities, keeps one
 * writable characteristic per address and requests notification on notify-only ones; writeCommand
 * later writes through that writable bean. sendCommand, queueCommand and sendFuncCommand put
 * CommandBean objects on the queues held by specialListener, or drop an address's queue when it is
 * not connected. vibrateAll and stopAllCommands build level and stop strings for every connected
 * toy, and vibrateAll shares lastLevel, previousLevel and vibrateBudget through the companion
 * object.
 */
package com.allania.btservice.bt

import android.text.TextUtils
import android.util.Log
import android.widget.SimpleExpandableListAdapter

import com.broadcom.bt.gatt.BluetoothGattCharacteristic
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.allania.btservice.BleManager
import com.allania.btservice.PatternsHelper
import com.allania.btservice.ToyCommandHelper
import com.allania.btservice.bean.CommandBean
import com.allania.btservice.util.ToyIconHelper
import com.allania.btservice.util.ToyUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.StringUtil
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.ToySession
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean
import com.landatia.sdk.ble.BleGattCharacteristic
import com.landatia.sdk.ble.BleService
import com.landatia.sdk.ble.IBle
import com.landatia.sdk.ble.IBleRequestHandler

import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * One instance serves several toys, since each map here is keyed by the device address string.
 */
class BtCommandMgr(val toySession: ToySession) {

    /**
     * Created only by vibrateAll for lush/hush toys below version 3 at level 101, and cancelled
     * when a toy with another version takes that path; it ticks every 100 ms to move
     * vibrateBudget.
     */
    var timer: Timer? = null
    /**
     * Must be set before loadGattServices does any scanning; while it is null, isConnected returns
     * false and writeCommand writes nothing.
     */
    var ble: IBle? = null

    /**
     * For each address, one inner list per GATT service, in service order, holding a bean for
     * every characteristic of that service; each loadGattServices call replaces it.
     */
    val charaBeansByAddress: MutableMap<String, ArrayList<ArrayList<DxBtCharacteristicBean>>> =
        ConcurrentHashMap()
    /**
     * Each writable characteristic overwrites the entry, so only the last one seen for an address
     * stays; writeCommand and the DeviceType; handshake use it.
     */
    val beanByAddress: MutableMap<String, DxBtCharacteristicBean> = ConcurrentHashMap()

    /**
     * Two-level service and characteristic list built from the same NAME/UUID maps.
     */
    val adapterByAddress:  MutableMap<String, SimpleExpandableListAdapter> = ConcurrentHashMap()
    /**
     * Multiplied by 50 to space out notification requests, giving 0, 50, 100 and so on; it is
     * reset only after a writable characteristic is found, so it keeps growing across calls that
     * find none.
     */
    var notifyCount = 0

    /**
     * Last state vibrateAll chose: 101 while the budget drains, 100 after a level-101 run is cut
     * off so the budget recovers, 0 when a toy is found disconnected, otherwise the plain level.
     */
    var vibrateState = 0

    val budgetRecover = 1 //计时器每次恢复的额度
    /**
     * With a 100 ms tick, a full budget of 525 drains at 4 per tick in 132 ticks, about 13 s, and
     * climbing from 0 back above 60 takes 61 ticks, about 6 s.
     */
    val budgetCost = 4 //计时器每次扣减的额度

    /**
     * Owns commandQueues and lock; all enqueuing goes through it, and writeCommand hands it
     * special commands whose write returned false.
     */
    val specialListener = CommandSpecialListener(this)

    /**
     * Ends either by writing DeviceType; to the stored writable characteristic or, when none
     * exists, by disconnecting a device that is still connected.
     */
    fun loadGattServices(address: String) {
        ble?.let {
            val gattServices = it.f(address)

            if (gattServices != null) {
                val mGattCharacteristics = ArrayList<ArrayList<DxBtCharacteristicBean>>()
                val gattServiceData = ArrayList<HashMap<String, String>>()
                val gattCharacteristicData = ArrayList<ArrayList<HashMap<String, String>>>()

                for (gattService in gattServices) {
                    val currentServiceData = HashMap<String, String>()
                    // Uppercased before the name lookup; a UUID with no entry gets "Unknown
                    // service".
                    val serviceUuid = gattService.getUuid().toString().uppercase()
                    currentServiceData["NAME"] = ToyCommand.serviceNames[serviceUuid] as String?
                        ?: "Unknown service"
                    currentServiceData["UUID"] = serviceUuid
                    gattServiceData.add(currentServiceData)
                    val gattCharacteristicGroupData = ArrayList<HashMap<String, String>>()
                    val gattCharacteristics = ArrayList<BleGattCharacteristic>()
                    // Each SDK type keeps its characteristics in a different object, so each one
                    // is wrapped in a BleGattCharacteristic tagged with that type; a service of
                    // any other type yields no characteristics.
                    if (gattService.sdkType == BleService.BLESDK.BROADCOM)
                        for (tmp in gattService.broadcomService.e as ArrayList<BluetoothGattCharacteristic>) {
                            val characteristic = BleGattCharacteristic()
                            characteristic.sdkType = BleService.BLESDK.BROADCOM
                            characteristic.broadcomCharacteristic = tmp
                            gattCharacteristics.add(characteristic)
                        }
                    else if (gattService.sdkType == BleService.BLESDK.SAMSUNG)
                        for (tmp in gattService.samsungService.e as ArrayList<com.samsung.android.sdk.bt.gatt.BluetoothGattCharacteristic>) {
                            val characteristic = BleGattCharacteristic()
                            characteristic.sdkType = BleService.BLESDK.SAMSUNG
                            characteristic.samsungCharacteristic = tmp
                            gattCharacteristics.add(characteristic)
                        }
                    else if (gattService.sdkType == BleService.BLESDK.ANDROID)
                        for (tmp in gattService.androidService.characteristics) {
                            val characteristic = BleGattCharacteristic()
                            characteristic.sdkType = BleService.BLESDK.ANDROID
                            characteristic.androidCharacteristic = tmp
                            gattCharacteristics.add(characteristic)
                        }

                    val mCharacteristics = ArrayList<DxBtCharacteristicBean>()
                    for (gattCharacteristic in gattCharacteristics) {
                        val currentCharaData = HashMap<String, String>()
                        // uuid stays null for an unmatched SDK type, and Kotlin's toString on null
                        // then gives the text null, uppercased to NULL.
                        var uuid: UUID? = null
                        if (gattCharacteristic.sdkType == BleService.BLESDK.ANDROID)
                            uuid = gattCharacteristic.androidCharacteristic.uuid
                        else if (gattCharacteristic.sdkType == BleService.BLESDK.BROADCOM)
                            uuid = gattCharacteristic.broadcomCharacteristic.a
                        else if (gattCharacteristic.sdkType == BleService.BLESDK.SAMSUNG)
                            uuid = gattCharacteristic.samsungCharacteristic.a

                        val charaUuid = uuid.toString().uppercase()
                        currentCharaData["NAME"] = ToyCommand.characteristicNames[charaUuid] as String?
                            ?: "Unknown characteristic"
                        currentCharaData["UUID"] = charaUuid
                        gattCharacteristicGroupData.add(currentCharaData)

                        // charaProp stays 0 for an unmatched SDK type, which leaves the bean
                        // neither notifiable nor writable.
                        var charaProp = 0
                        if (gattCharacteristic.sdkType == BleService.BLESDK.ANDROID)
                            charaProp = gattCharacteristic.androidCharacteristic.properties
                        else if (gattCharacteristic.sdkType == BleService.BLESDK.BROADCOM)
                            charaProp = gattCharacteristic.broadcomCharacteristic.c
                        else if (gattCharacteristic.sdkType == BleService.BLESDK.SAMSUNG)
                            charaProp = gattCharacteristic.samsungCharacteristic.c

                        val bean = DxBtCharacteristicBean()
                        // Flags start false and are set from the standard GATT property bits 0x10
                        // notify, 0x20 indicate, 0x04 write without response and 0x08 write; for
                        // example, properties 0x1A (read, write, notify) set both flags.
                        bean.notifiable = false
                        bean.writable = false
                        bean.ble = ble
                        bean.address = address
                        bean.characteristic = gattCharacteristic

                        // notify | indicate
                        if (charaProp and 0x30 > 0) {
                            bean.notifiable = true
                        }
                        // write | write without response
                        if (charaProp and 0x0c > 0) {
                            bean.writable = true
                        }
                        if (charaProp and 0x10 > 0) {
                            bean.notifiable = true
                        }
                        if (charaProp and 0x08 > 0) {
                            bean.writable = true
                        }
                        mCharacteristics.add(bean)
                        // A characteristic that is both writable and notifiable is kept only as
                        // the write target; notification is requested only for notifiable ones
                        // that are not writable, and every non-writable one is logged.
                        if (bean.writable) {
                            beanByAddress[address] = bean
                        } else {
                            if (bean.notifiable) {
                                //find notify characteristic
                                LogUtils.f("BleManager", "filterService->requestNotification.ON - > $address")
                                // The second argument uses notifyCount before the increment, so
                                // successive notifiable characteristics across all services of
                                // this call get 0, 50, 100 and so on.
                                ThreadUtils.c({ bean.requestNotification() }, (notifyCount++ * 50).toLong())
                            }
                            LogUtils.f("BleManager", "Toy not filterService $address S_uuid:$serviceUuid C_uuid:$charaUuid getCharaProp=$charaProp address:$address")
                        }
                    }
                    mGattCharacteristics.add(mCharacteristics)
                    gattCharacteristicData.add(gattCharacteristicGroupData)
                }
                // An empty service list still stores empty data and an empty adapter below, and
                // the missing writable bean then leads to a disconnect.
                val gattServiceCount = gattServices.size
                if (gattServiceCount == 0) {
                    LogUtils.f("BleManager", "Toy gattServices.size() == 0 -> address:$address")
                    LogUtils.f("B0011", ToyUtil.getDeviceKeyByAddress(address))
                }
                charaBeansByAddress[address] = mGattCharacteristics
                val gattServiceAdapter = SimpleExpandableListAdapter(
                    WearUtil.app, gattServiceData,
                    android.R.layout.simple_expandable_list_item_2,
                    arrayOf("NAME", "UUID"),
                    intArrayOf(android.R.id.text1, android.R.id.text2),
                    gattCharacteristicData,
                    android.R.layout.simple_expandable_list_item_2,
                    arrayOf("NAME", "UUID"),
                    intArrayOf(android.R.id.text1, android.R.id.text2)
                )
                adapterByAddress[address] = gattServiceAdapter

            }
        }

        // Read even when ble is null, so a bean stored by an earlier call for this address still
        // counts.
        val bean = beanByAddress[address]
        if (bean == null) {
            LogUtils.f("B0011", ToyUtil.getDeviceKeyByAddress(address))
            if (ble != null && isConnected(address)) {
                ble?.disconnect(address)
            }
            return
        } else {
            notifyCount = 0
            beanByAddress[address]?.let {
                // The first message to the device is DeviceType;, written directly through the
                // bean rather than through the command queue.
                ThreadUtils.c({ it.write("DeviceType;") }, 500)
            }
        }
    }


    /**
     * Same queue-or-drop rule as sendCommand but without the case rewrite; when the address is not
     * connected, its whole pending queue is removed under specialListener.lock, not just this
     * command.
     */
    fun queueCommand(address :String,command:String){
        if (isConnected(address)) {
            specialListener.addCommand(address,CommandBean(command,address))
        } else
            synchronized(specialListener.lock) {
                specialListener.commandQueues.remove(address)
            }
    }


    /**
     * False when ble is null or the service list for the address is null or empty.
     */
    fun  isConnected(address: String):Boolean{
        ble?.let {
            val list = it.f(address)
            return list != null && !list.isEmpty() && it.c()
        } ?: return false
    }



    /**
     * A level other than 101 is sent as Vibrate with level/5 in integer division, so 73 gives
     * Vibrate:14;. Level 101 on a lush or hush toy goes through the version and budget logic, and
     * on other toys it gives Vibrate:20;.
     */
    fun vibrateAll(level: Int) {
        // lastLevel and previousLevel shift once per connected toy, so with a single toy the same
        // non-101 level goes out at most twice in a row; 101 always passes this check.
        if (level != 101) {
            if (level == lastLevel && level == previousLevel) return
        }
        for (profile in PatternsHelper.getToyProfiles()) {
            // Profiles with no entry in nowConnectedMap are skipped, and a toy that BleManager
            // reports as disconnected resets vibrateState to 0.
            val cache = WearData.getInstance().toySession.nowConnectedMap[profile.address] ?: continue
            if (!BleManager.getInstance().isConnected(cache.address)) {
                vibrateState = 0
                continue
            }
            val symbol = cache.symbol
            if (level == 101 && (symbol.equals("lush") || symbol.equals("hush"))) {
                // Only versions below 3 other than -1 use the budget; -1 and versions of 3 or more
                // go to the else branch.
                if (cache.version != -1 && cache.version < 3) {
                    // The Timer is created once and runs its task on the Timer's own thread every
                    // 100 ms after a first 100 ms delay, until the else branch cancels it.
                    if (timer == null) {
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                // Drains 4 per tick while vibrateState is 101 and recovers 1
                                // otherwise, then clamps to the range 0 to 525.
                                if (vibrateState == 101) vibrateBudget -= budgetCost else vibrateBudget += budgetRecover
                                if (vibrateBudget > 525) vibrateBudget = 525
                                if (vibrateBudget < 0) vibrateBudget = 0
                            }
                        }, 100, 100)
                    }
                    // A running 101 phase continues while any budget is left, but a new one needs
                    // more than 60; at 40 after a cutoff, for example, the state stays 100 until
                    // 21 more ticks pass.
                    if (vibrateState == 101 && vibrateBudget > 0 || vibrateState != 101 && vibrateBudget > 60) {
                        vibrateState = 101
                        sendCommand(cache.address, "Vibrate:20;")
                    } else {
                        sendCommand(cache.address, "Vibrate:20;")
                        // Setting 100 makes the timer add budget back on the following ticks.
                        vibrateState = 100
                    }
                } else {
                    if (timer != null) {
                        timer!!.cancel()
                        timer = null
                    }
                    // Level 101 on these versions uses the same repeat check that other levels
                    // meet at the top.
                    if (level == lastLevel && level == previousLevel) continue
                    if (cache.version == 3) sendCommand(
                        cache.address,
                        "Vibrate:20;"
                    ) else sendCommand(cache.address, "Vibrate:20;")
                }
            } else {
                vibrateState = level
                sendCommand(cache.address, "Vibrate:${level / 5};")
            }
            // Updated once per connected toy after its command is queued.
            previousLevel = lastLevel
            lastLevel = level
        }
    }

    /**
     * 真正发送指令
     */
    fun writeCommand(address: String, bean: CommandBean, listener: CommandSpecialListener?) {
        val mDxBtCharacteristicBean = beanByAddress[address]
        // Requires that loadGattServices stored a writable bean for this address; otherwise the !!
        // throws before the try is reached.
        val wrapperCharacter = mDxBtCharacteristicBean!!.characteristic
        if (ble != null && wrapperCharacter != null) {
            try {
                val writeOrder = bean.message
                // The message's UTF-8 bytes are set as the characteristic value before the handler
                // call.
                wrapperCharacter.writeValue(writeOrder.toByteArray())
                if (bean.isSpecialCommand) {
                    if (ble != null) {
                        // For special commands the Boolean result matters: when it is false and
                        // the address is still in nowConnectedMap, the bean goes back to the
                        // listener; if the toy is no longer there, the method simply returns.
                        val success = (ble as IBleRequestHandler).l(address, wrapperCharacter, writeOrder)
                        if (WearUtil.isDebug() && isConnected(address)) {
                            LogUtils.a("SendCommandToWrite", "requestWriteSpecialCommand: " + address + "== 发送的指令：" + writeOrder + "   success=" + success)
                        }
                        if (listener != null && !success) {
                            if (WearData.getInstance().toySession.nowConnectedMap[address] == null) return
                            listener.sendSpecialCommandListen(bean)
                        }
                    }
                } else {
                    // Plain commands ignore the handler's result.
                    if (ble != null) {
                        (ble as IBleRequestHandler).l(address, wrapperCharacter, writeOrder)
                    }
                }
            } catch (e: Exception) {
                // Any exception during the write is printed and swallowed, so callers see no
                // failure.
                e.printStackTrace()
            }
        }
    }
    fun sendCommand(address: String, command: String?) {
        var command = command
        // Only lowercase vibrate is rewritten and the check is case-sensitive, so vibrate:5;
        // becomes Vibrate:5; and vibrate1:5; becomes Vibrate1:5;.
        if (!StringUtil.isBlankOrNullString(command)&&command!!.contains("vibrate"))command = command.replace("vibrate", "Vibrate")
        if (isConnected(address)) {
            Log.d("BtCommandMgr", " mySendToList: $address==$command")
            // When connected, a null command reaches this !! and throws; when disconnected, the
            // address's whole pending queue is dropped under the listener lock instead.
            specialListener.addCommand(address,CommandBean(command!!,address))
        } else {
            synchronized(specialListener.lock) {
                specialListener.commandQueues.remove(address)
            }
        }
    }

    /**
     * With no matching toy config, the command goes to sendCommand unchanged; with one, it is sent
     * once for each configured function whose control-template prefix it matches.
     */
    fun sendFuncCommand(address: String, command: String) {
        LogKit.forest.d("sendFuncCommand message command: %s", command)
        WearData.getInstance().toySession.toyConfigInfoList
        // An address that is not in nowConnectedMap sends nothing at all.
        val bean = toySession.nowConnectedMap[address]?:return
        // The config is matched by type against the connected toy's realType, ignoring case; a
        // missing realType compares as an empty string.
        val toyConfigInfoBean: ToyConfigInfoBean? = WearData.getInstance()?.toySession?.toyConfigInfoList?.find { toyConfigInfoBean ->
            toyConfigInfoBean.type.lowercase() == (Toy.getConnectedToyMap()[address]?.realType?:"").lowercase()
        }
        if(toyConfigInfoBean==null) {
            sendCommand(address,command)
            return
        } else {
            bean?.toyConfigDataBean = toyConfigInfoBean
        }
        // A null or empty function string sends nothing, even though a config was found.
        val funcStr = ToyCommandHelper.getFuncString(address)
        if(funcStr==null) return
        if (TextUtils.isEmpty(funcStr)) return
        // Function keys are comma-separated with blank pieces dropped, so a,,b yields a and b.
        val funcCmdList = funcStr.split(",").filter {
            !StringUtil.isBlankOrNullString(it)
        }
        for (partCmd in funcCmdList) {
            if (ToyIconHelper.controlCommands.containsKey(partCmd)) {
                val controlCmd = ToyIconHelper.controlCommands[partCmd]
                // Only entries with at least two templates count; head is the text before # in the
                // first one, which must contain # or substring throws.
                if (controlCmd != null && controlCmd.size >= 2) {
                    val singleCmd = controlCmd[0]
                    var head = singleCmd.substring(0, singleCmd.indexOf("#"))
                    var tmpCommand = command
                    // 支持vibrate1/vibrate2的设备收到vibrate，改成vibrate1或vibrate2
                    if (bean.isSupportV1V2 && command.lowercase().startsWith("vibrate:")) {
                        if (head.contains("vibrate1:")) {
                            tmpCommand = tmpCommand.replace("Vibrate:", "vibrate1:").lowercase()
                        } else if (head.contains("vibrate2:")) {
                            tmpCommand = tmpCommand.replace("Vibrate:", "vibrate2:").lowercase()
                        }
                    }
                    // 只支持vibrate的设备收到vibrate1，改成vibrate
                    if (!bean.isSupportV1V2 && command.lowercase().startsWith("vibrate1:") && bean.isSupportV) {
                        // For a toy that supports only plain vibrate, vibrate1:7; becomes
                        // vibrate:7;.
                        tmpCommand = tmpCommand.replace("vibrate1:", "Vibrate:").lowercase()
                    }
                    // The command is sent only when it starts with this function's head, ignoring
                    // case, so a command that fits no function is dropped.
                    if (tmpCommand.lowercase().startsWith(head.lowercase()))
                        sendCommand(address,tmpCommand)
                }
            }
        }
    }

    fun stopAllCommands() {
        try {
            // All queued commands are cleared first, so the zeroing commands below are the only
            // ones left pending.
            specialListener.commandQueues.clear()
            for (bean in toySession.nowConnectedMap.values) {
                // Without multiplyOrder, the first template of every control command is queued
                // with # replaced by 0; with it, <multiplyOrder>:0:0:0; is queued instead. Any
                // exception ends the loop silently.
                if (TextUtils.isEmpty(bean.multiplyOrder)) for (cmds in ToyIconHelper.controlCommands.values) {
                    val cmd = cmds[0].replace("#", "0")
                    this.queueCommand(bean.address, cmd)
                }
                else
                    this.queueCommand(bean.address, "${bean.multiplyOrder}:0:0:0;")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by all instances: the last two levels vibrateAll handled and the remaining level-101
     * budget, which the timer thread changes and vibrateAll reads.
     */
    companion object {
        var lastLevel = -1
        var previousLevel = -1
        //旧版 lush/hush 最高档震动的额度，计时器每100ms扣减或恢复
        var vibrateBudget = 525
    }
}
