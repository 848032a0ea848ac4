/*
 * Bluetooth adapter state as Parcelable: on, off, or a transition with a raw integer state.
 */
package com.cylalia.buzzee.common.viewmodel.toy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BleState : Parcelable {
    @Parcelize
    object StateON : BleState()

    @Parcelize
    object StateOff : BleState()

    @Parcelize
    data class Turning(val state: Int) : BleState()
}
