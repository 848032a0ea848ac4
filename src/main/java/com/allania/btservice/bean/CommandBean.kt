/*
 * Wraps a text command for a device address and, on construction, sorts it by prefix into a
 * numeric messageType and flags exact-match special commands. Queue code can then compare commands
 * with canDeleteCommand, given another command's type, or canCancelSpecialCommand, given another
 * message. The send-tracking fields are mutable and are never changed inside this class.
 */
package com.allania.btservice.bean

import androidx.annotation.Keep

@Keep
class CommandBean(message: String = "", address: String = "") {
    var message = ""
    var address = ""
    var isSendSuccess = false
    var sendCount = 0
    var orderTime = System.currentTimeMillis()
    private val messagePrefixes: Map<String, Int> = mapOf(
        "Vibrate:" to 1,
        "Vibrate1:" to 2,
        "Vibrate2:" to 3,
        "Rotate:" to 4,
        "Air:Level:" to 5,
        "Thrusting:" to 6,
        "Finger:" to 7,
        "Depth:" to 8,
        "Vibrate3:" to 9,
        "Battery;" to 999
    )
    private val specialCommands: List<String> = listOf(
        "DeviceType;",
        "GetLevel;",
        "BM;",
        "SGM;",
        "Gsensor:",
        "StartMove:",
        "EM;",
        "StopMove:",
    )
    var messageType = 0
    var isSpecialCommand = false
    /**
     * True for an identical message, or when this is "BM;" or "SGM;" and the other is "EM;".
     */
    fun canCancelSpecialCommand(commandWithList: String): Boolean {
        if (message == commandWithList) {
            return true
        }
        return (message == "BM;" || message == "SGM;") && commandWithList == "EM;"
    }

    /**
     * Base type n marks a level-0 command and n*100 any other level, so one prefix at either level
     * matches, e.g. 1 with 100; types 0 and 999 never match.
     */
    fun canDeleteCommand(oldCommandMessage: Int): Boolean {
        if (messageType == 0) {
            return false
        }
        if (messageType == 999) {
            return false
        }
        if (messageType == oldCommandMessage) {
            return true
        }
        if (messageType < 10 && messageType * 100 == oldCommandMessage) {
            return true
        }
        // Vibrate at level 0 also matches non-zero Vibrate1 and Vibrate2 commands, and the next
        // check is the same rule with the roles swapped.
        if (messageType == 1 && (oldCommandMessage == 200 || oldCommandMessage == 300)) {
            return true
        }
        if (((oldCommandMessage == 2 || oldCommandMessage == 3) && messageType == 100)) {
            return true
        }
        if (oldCommandMessage < 10 && oldCommandMessage * 100 == messageType) {
            return true
        }
        return false
    }

    fun isBatteryCommand(): Boolean {
        val batteryMsg: Int? = messagePrefixes["Battery;"]
        batteryMsg?.let {
            if (messageType == batteryMsg) {
                return true
            }
        }
        return false
    }

    /**
     * Runs after the property initializers above, so messagePrefixes is already built when matched
     * here.
     */
    init {
        this.message = message
        this.address = address
        val matches = messagePrefixes.entries.firstOrNull { message.startsWith(it.key) }

        // A "<prefix>0;" message keeps the base type, any other level is scaled by 100
        messageType = if (matches != null) {
            // E.g. "Vibrate:5;" gives 100, "Vibrate:0;" gives 1, and "Battery;" always gives 999.
            if (message == matches.key + "0;" || matches.value == 999) {
                matches.value
            } else {
                matches.value * 100
            }
        } else {
            0
        }
        if (specialCommands.contains(message)) {
            isSpecialCommand = true
        }
    }
}
