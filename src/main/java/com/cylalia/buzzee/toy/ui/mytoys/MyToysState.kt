/*
 * Defines every state the my-toys screen's flow can hold: a start marker, Bluetooth adapter
 * states, and toy events that each carry the toy profile or profiles involved. Most toy events
 * stamp their creation time, so two events for the same toy are still unequal values.
 */
package com.cylalia.buzzee.toy.ui.mytoys

import androidx.compose.runtime.Immutable
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Keep
@Immutable
sealed interface MyToysState {
    object InitState : MyToysState

    @Immutable
    sealed interface BleState : MyToysState {
        data class StateOff(val isLoading: Boolean = false) : BleState
        data class StateON(val isLoading: Boolean = false) : BleState
        /**
         * Holds the raw adapter state passed in by the view model, and isLoading defaults to true
         * here but to false in the on and off states.
         */
        data class Turning(val state: Int, val isLoading: Boolean = true) : BleState
    }

    @Keep
    @Immutable
    sealed interface ToyState : MyToysState {
        data class UpdateBattery(val toyProfile: ToyProfile) : ToyState
        data class UpdateRssi(val toyProfile: ToyProfile) : ToyState
        /**
         * The date defaults to the creation time, so a repeated event for an equal profile differs
         * from the current value and a StateFlow still emits it.
         */
        data class UpdateDfu(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        data class Select(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        data class Connecting(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        data class Connected(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        data class Disconnected(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        data class DeleteToy(
            val toyProfile: ToyProfile,
            val date: Long = currentTimeMillis()
        ) : ToyState

        /**
         * The default list is read each time Refresh() is built without an argument, so it
         * captures the stored toys at that moment.
         */
        data class Refresh(
            val toys: List<ToyProfile> = DbToyManager.getLocalToyList()
        ) : ToyState

        object Init : ToyState

        data class ToyF01(
            val toyProfile: ToyProfile,
        ) : ToyState

        /**
         * Nullable, because the view model passes through whatever profile the rename event
         * carries.
         */
        data class ToyRename(
            val toyProfile: ToyProfile?,
        ) : ToyState

        data class SelectConnect(
            val connectToys: List<ToyProfile>,
            val date: Long = currentTimeMillis()
        ) : ToyState
    }

}
