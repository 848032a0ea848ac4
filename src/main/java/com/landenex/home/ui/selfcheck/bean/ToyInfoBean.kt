/*
 * Holds one toy entry's name, address, rssi, battery, status and selection flag as a mutable
 * parcelable data class whose hashCode and toString are written by hand.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize

data class ToyInfoBean(
    var name: String = "",
    var rssi: Int = 0,
    var address: String = "",
    var battery: Int = 0,
    var status: Int = 0,
    var isSelect: Boolean = false
) : Parcelable {

    // Fields are listed as name, address, rssi, battery, isSelect, status
    override fun hashCode(): Int {
        // Folds all six constructor properties with multiplier 31, so equal instances always hash
        // equally; changing only status shifts the result by that difference.
        var result = name.hashCode()
        result = result * 31 + address.hashCode()
        result = result * 31 + rssi
        result = result * 31 + battery
        result = result * 31 + isSelect.hashCode()
        result = result * 31 + status
        return result
    }

    override fun toString(): String =
        "ToyInfoBean(name=$name, address=$address, rssi=$rssi, battery=$battery, isSelect=$isSelect, status=$status)"
}
