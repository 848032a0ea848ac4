/*
 * Holds one level's settings as a Serializable data class and converts its integer fields into a
 * string-keyed map through vibrateValues. The three @Transient flags live in the body, so they
 * start true, are left out of the generated equals, hashCode and copy, and are skipped by Java
 * serialization.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.Transient

@Keep
data class BasicLevelData(
    var _x: Int = 0,
    var f: Int = 0,
    var isSelectAllToys: Boolean = true,
    var p: Int = 0,
    var r: Int = 0,
    var s: Int = 0,
    var t: Int = 0,
    var d: Int = 0,
    var time: String = "0",
    var tipBegin: String = "0",
    var tipEnd: String = "0",
    var toyIdList: String = "",
    var toySupportModeList: String = "",
    var toyTypeIcoList: String = "",
    var toyTypeList: String = "",
    var v: Int = 0
):Serializable{
    @Transient
    var isTipBeginValid: Boolean = true
    @Transient
    var isTipEndValid: Boolean = true
    @Transient
    var isTimeValid: Boolean = true

    /**
     * Copies v under four keys, passes p through mapF and the other fields unchanged, then filters
     * every value, so any field that itself holds -1 is dropped as well; each call returns a new
     * mutable map.
     */
    fun vibrateValues(): MutableMap<String, Int> {
        fun mapF(batteryValue: Int): Int {
            // For example, p = 9 falls in 7 to 12 and gives 2, while p = 0 or 21 gives -1, so the
            // p entry disappears.
            val pagerF = if (1 <= batteryValue && batteryValue < 7) 1
            else if (7 <= batteryValue && batteryValue < 13) 2
            else if (13 <= batteryValue && batteryValue < 21) 3
            else -1
            return pagerF
        }

        // entries mapped to -1 are left out
        return mapOf(
            "v" to v,
            "v1" to v,
            "v2" to v,
            "v3" to v,
            "f" to f,
            "p" to mapF(p),// 1-6 -> 1, 7-12 -> 2, 13-20 -> 3, otherwise -1
            "r" to r,
            "r" to r,
            "s" to s,
            "t" to t,
            "d" to d
        ).filterNot { it.value == -1 }.toMutableMap()
    }
}
