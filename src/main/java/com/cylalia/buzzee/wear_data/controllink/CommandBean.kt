/*
 * Mutable command of twelve integer fields, each defaulting to -1, which can be tested for a
 * stop-all state and bulk-assigned.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class CommandBean (
    var v : Int = -1,
    var v1 : Int = -1,
    var v2 : Int = -1,
    var v3 : Int = -1,
    var r : Int = -1,
    var p : Int = -1,
    var s : Int = -1,
    var f : Int = -1,
    var t : Int = -1,
    var d : Int = -1,
    var pos :Int = -1,
    var time :Int = -1,

    ){
    /**
     * Both 0 and the default -1 count as unset.
     */
    fun isNotUsed(value: Int) = value == 0 || value==-1

    /**
     * True when every field except time is 0 or -1; for example, a fresh bean with time=5 returns
     * true.
     */
    fun isStopAll() = (v == 0) and (v1 == 0) and (v2 == 0) and (v3 == 0) and (r == 0) and (p == 0) and (s == 0) and (f == 0) and (t == 0) and (d == 0) and (pos == 0) || isNotUsed(p) and isNotUsed(r) and isNotUsed(v) and isNotUsed(v1) and isNotUsed(v2) and isNotUsed(v3) and isNotUsed(s) and isNotUsed(f) and isNotUsed(t) and isNotUsed(d) and isNotUsed(pos)
    /**
     * Sets every field except time.
     */
    fun setAll(value: Int){
            v = value
            v1 = value
            v2 = value
            v3 = value
            r = value
            p = value
            t   = value
            s = value
            f = value
            d = value
            pos = value
    }
}
