/*
 * One-shot toy events as Parcelable types, each carrying the ToyProfile it concerns. Only CheckToy
 * allows a null profile and adds a check flag.
 */
package com.cylalia.buzzee.common.viewmodel.toy

import android.os.Parcelable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.parcelize.Parcelize

sealed interface ToySideEffect : Parcelable {
    @Parcelize
    data class CheckToy(val toyProfile: ToyProfile?, val isCheck: Boolean) : ToySideEffect

    @Parcelize
    data class ConnectNow(val toyProfile: ToyProfile) : ToySideEffect

    @Parcelize
    data class DeleteToy(val toyProfile: ToyProfile) : ToySideEffect

    @Parcelize
    data class LowPower(val toyProfile: ToyProfile) : ToySideEffect
}
