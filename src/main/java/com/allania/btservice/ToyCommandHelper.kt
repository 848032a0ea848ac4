/*
 * Builds text commands for connected toys and sends them through the shared BtCommandMgr.
 * getFuncMap matches the toy's type against the session config list and collects the function keys
 * it supports. The send methods then turn those keys into toyOperation templates, replace "#" with
 * a level and send each result to the address. sendCommandList instead walks the profiles from
 * PatternsHelper and sends, rewrites or converts a prepared command list into Mply commands.
 * sendSpecialCommand replays a list on a 100 ms tick within an activity's lifecycle and stops all
 * commands at the end.
 */
package com.allania.btservice

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.allania.btservice.bt.BtCommandMgr
import com.allania.btservice.util.ToyUtil
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object ToyCommandHelper {

    /**
     * Read from the BleManager singleton on first access, so BleManager must be usable before any
     * send method runs.
     */
    val commandMgr: BtCommandMgr by lazy {
        BleManager.getInstance().commandMgr
    }

    @JvmStatic
    fun buildMplyCommand(r: Int, l: Int, p: Int): String {
        // Placeholders are replaced in turn, e.g. (10, 10, 4) gives "Mply:10:10:4;".
        return "Mply:x1:x2:x3;"
            .replace("x1", r.toString())
            .replace("x2", l.toString())
            .replace("x3", p.toString())
    }

    @JvmStatic
    fun getFuncMap(address: String): LinkedHashMap<String, String> {
        // The LinkedHashMap keeps insertion order, which sets the order in which commands are sent
        // and getFuncString joins them.
        val funcMap = LinkedHashMap<String, String>()
        val configs = WearData.getInstance()?.toySession?.toyConfigInfoList
        val toyProfile: ToyProfile? = Toy.getConnectedToyMap()[address]
        val typeName = toyProfile?.realType ?: ""

        // The first config whose type matches realType, ignoring case, wins; if there is no match,
        // no config list or no session, the map stays empty and the callers send nothing.
        val config = configs?.firstOrNull {
            it.type.lowercase() == typeName.lowercase()
        }
        config?.apply {
            if (func.isP) {
                funcMap["p"] = "p"
            }
            if (func.isR) {
                funcMap["r"] = "r"
            }
            if (func.isV2) {
                funcMap["v2"] = "v2"
            }
            if (func.isV1) {
                funcMap["v1"] = "v1"
            }
            if (func.isV) {
                funcMap["v"] = "v"
            }
            if (func.isF) {
                funcMap["f"] = "f"
            }
            if (func.isV3) {
                funcMap["v3"] = "v3"
            }
            if (func.isT) {
                funcMap["t"] = "t"
            }
            if (func.isF) {
                funcMap["r"] = "r"
            }
            if (func.isD) {
                funcMap["d"] = "d"
            }
            LogKit.d("createCommands funcMap:${JSONUtils.toJson2(funcMap)}")
        }

        return funcMap
    }

    @JvmStatic
    fun getFuncString(address: String) = getFuncMap(address).map { it.value }.joinToString(",")

    @JvmStatic
    fun sendCommandsWithValue(value: Int, address: String) {
        val funcMap = getFuncMap(address)

        val commands: MutableList<String> = mutableListOf()

        funcMap.map { entry ->
            var operExtra = toyOperation[entry.value] ?: emptyArray()
            if (operExtra.isEmpty()) {
                return@map
            }
            if (operExtra.size < 2) {
                return@map
            }
            commands.add(operExtra[0].replace("#", value.toString()))
        }

        LogKit.d("Toy【${address}】 createCommands commands:${JSONUtils.toJson2(commands)}")
        commands.forEach {
            commandMgr.sendCommand(address, it)
        }
    }

    @JvmStatic
    fun sendVibrateCommands(address: String, vibrateValues: Map<String, Int>) {
        val funcMap = getFuncMap(address)

        //去掉非法的
        val realIndex = vibrateValues.filter { funcMap[it.key] != null }

        val commands: MutableList<String> = mutableListOf()

        funcMap.map { entry ->
            val mapValue = entry.value
            val curFunc = entry.key

            var operExtra = toyOperation[mapValue] ?: emptyArray()
            if (operExtra.isEmpty()) {
                return@map
            }
            if (operExtra.size < 2) {
                return@map
            }

            // The level for this key is turned into text and, if it parses as an int, converted
            // through the session's getToyStrength for this address before it fills the template.
            var realValue = realIndex[curFunc].toString()
            val to = realValue.toIntOrNull()
            if (to != null) {
                realValue = WearData.getInstance().toySession.getToyStrength(address, to).toString()
            }
            commands.add(operExtra[0].replace("#", realValue))
        }

        LogKit.d("Toy【${address}】 createCommands commands:${JSONUtils.toJson2(commands)}")
        commands.forEach {
            commandMgr.sendCommand(address, it)
        }
    }

    private val toyOperation by lazy {
        // Each entry holds the template, a second value and a resource id as text; this file reads
        // only index 0, where "#" marks the level.
        val vibrate = arrayOf("Vibrate:#;", "20", com.cylalia.buzzee.base.R.string.toy_control_vibrate.toString())
        val rotate = arrayOf("Rotate:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_rotate}")
        mutableMapOf(
            "v" to vibrate,
            "v1" to arrayOf("vibrate1:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_vibrate}"),
            "v2" to arrayOf("vibrate2:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_vibrate}"),
            "v3" to arrayOf("Vibrate3:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_vibrate}"),
            "r" to rotate,
            "rl" to arrayOf("Rotate:True:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_rotate}"),
            "rr" to arrayOf("Rotate:False:#;", "20", "${com.cylalia.buzzee.base.R.string.toy_control_rotate}"),
            "p" to arrayOf("Air:Level:#;", "3", "${com.cylalia.buzzee.base.R.string.toy_control_pump}"),
            "s" to arrayOf("vibrate2:#;", "20", "${com.cylalia.buzzee.base.R.string.function_suction}"),
            "t" to arrayOf("Thrusting:#;", "20", "${com.cylalia.buzzee.base.R.string.control_type_thrusting}"),
            "f" to arrayOf("Finger:#;", "20", "${com.cylalia.buzzee.base.R.string.common_fingering}"),
            "d" to arrayOf("Depth:#;", "20", "${com.cylalia.buzzee.base.R.string.common_depth}"),
        )
    }

    /**
     * Changes the caller's list in place: it may replace the whole list with a single rewritten
     * command.
     */
    fun sendCommandList(commands: MutableList<String>) {
        val bleDevices = PatternsHelper.getToyProfiles()
        var funInclude = ""
        var eaMode = false
        for (index in bleDevices.indices) {
            val device: ToyProfile = bleDevices[index]
            // Once any profile has fingering, eaMode stays true for the rest of the loop.
            // Fingering and EA-01 toys then replace the list with its first command, with
            // "Vibrate" renamed to "Thrusting". commands[0] throws on an empty list.
            if (ToyUtil.hasFingering(device.symbol)) {
                eaMode = true
            }
            if (eaMode==true) {
                if (ToyUtil.hasFingering(device.symbol)) {
                    funInclude = "t"
                    val cmd = commands[0].replace("Vibrate", "Thrusting")
                    commands.clear()
                    commands.add(cmd)
                } else if (device.isEA01Toy) {
                    funInclude = "t"
                    val cmd = commands[0].replace("Vibrate", "Thrusting")
                    commands.clear()
                    commands.add(cmd)
                }
            }
            //EI-01: the last command holds the "a,b" values for Mply
            if (device.isEI01Toy && device.version >= 3) {
                if (funInclude.isNotEmpty()) {
                    if (funInclude.contains("f")) {
                        val fVList = commands[commands.size - 1].split(",").toTypedArray()
                        if (fVList.size != 2) {
                            continue
                        }
                        val mplyCommand = buildMplyCommand(fVList[0].toInt() / 5, fVList[0].toInt() / 5, fVList[1].toInt() / 5)
                        commandMgr.sendCommand(device.address, mplyCommand)
                    } else if (funInclude.contains("v")) {
                        val fVList = commands[commands.size - 1].split(",").toTypedArray()
                        val mplyCommand = buildMplyCommand(fVList[0].toInt() / 5, fVList[0].toInt() / 5, 0)
                        commandMgr.sendCommand(device.address, mplyCommand)
                    }
                } else {
                    // The last command must split on a comma into exactly two integers, each
                    // divided by 5 with integer division. For example, "50,20" gives
                    // "Mply:10:10:4;". Any other shape skips this device.
                    val fVList = commands[commands.size - 1].split(",").toTypedArray()
                    if (fVList.size != 2) {
                        continue
                    }
                    val mplyCommand = buildMplyCommand(fVList[0].toInt() / 5, fVList[0].toInt() / 5, fVList[1].toInt() / 5)
                    commandMgr.sendCommand(device.address, mplyCommand)
                }
                // EI-01 toys at version 3 or higher never reach the per-command loop below.
                continue
            }
            for (j in commands.indices) {
                //单功能
                if (commands.size == 1 || j < commands.size - 1) {
                    if (funInclude.isNotEmpty()) {
                        if (!TextUtils.isEmpty(funInclude) && funInclude.contains("s")) {
                            if (device.isQ01Toy) {
                                commandMgr.sendFuncCommand(device.address, commands[j])
                            }
                        } else {
                            commandMgr.sendFuncCommand(device.address, commands[j])
                        }
                    } else {
                        if (device.isQ01Toy) {
                            commandMgr.sendFuncCommand(device.address, commands[j])
                        } else {
                            commandMgr.sendFuncCommand(device.address, commands[j])
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun sendSpecialCommand(activity: AppCompatActivity, duration: Int, commands: List<String>, onTick: (String) -> String) {
        // index is shared by all emissions and counts ticks. onTick runs only while index × 100 ms
        // is below duration seconds, so duration 2 allows indices 0 to 19. Later items still take
        // 100 ms each but are not passed on, and onTick's return value is ignored.
        var index = 0
        commands.asFlow()
            .flowOn(Dispatchers.Main)
            .onEach {
                if (index * 100L < duration * 1000L) {
                    onTick(it)
                    LogKit.d("sendSpecialCommand index: $index: Command: $it")
                }
                index++
                delay(100L)
            }
            .onCompletion {
                // Runs when the list is used up or the activity's scope is cancelled.
                commandMgr.stopAllCommands()
            }
            .launchIn(activity.lifecycleScope)
    }
}
