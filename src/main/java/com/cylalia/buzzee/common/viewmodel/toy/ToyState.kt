/*
 * Parcelable snapshot of toy connection state: profiles, connection status, Bluetooth state and
 * creation time.
 */
package com.cylalia.buzzee.common.viewmodel.toy

import android.os.Parcelable
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.parcelize.Parcelize
import com.google.errorprone.annotations.Keep

/**
 * New instances stamp timeDate with the current time; copy() keeps the old stamp unless given one.
 */
@Keep
@Parcelize
data class ToyState(
    val toyProfile: ToyProfile? = null,
    val toys: List<ToyProfile> = emptyList(),
    val toyStatus: ToyStatus = ToyStatus.DISCONNECTED,
    val bleState: BleState = BleState.StateON,
    val timeDate: Long = currentTimeMillis()
) : Parcelable
