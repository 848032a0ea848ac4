/*
 * Keeps the toy list, the selected toy's connection status and the Bluetooth adapter state in an
 * Orbit container for the UI. The view model registers itself on the event bus when created and
 * unregisters in onCleared. Bus events for battery, firmware update, signal strength, connection,
 * rename and selection go through reduceToyState, which reloads the stored toy list from the
 * database and then writes one new state. User actions change the passed ToyProfile in place,
 * start a connect or disconnect, and then reduce, or, for deletion, post a side effect.
 */
package com.cylalia.buzzee.common.viewmodel.toy

import android.bluetooth.BluetoothAdapter
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allania.btservice.bt.BtSchedule
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.BleEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import org.orbitmvi.orbit.viewmodel.container

@StabilityInferred(parameters = 0)
class ToyViewModel(toyConnectManager: ToyRepository) : ViewModel(),
    ContainerHost<ToyState, ToySideEffect> {

    private val stateFlow: MutableStateFlow<ToyState> = MutableStateFlow(ToyState())

    /**
     * The container starts from a default ToyState; the repeatOnSubscription block runs again each
     * time a collector starts observing.
     */
    override val container: Container<ToyState, ToySideEffect> = container(ToyState()) {
        //表示当应用进入后台，或当前Container所在的页面被切换至后台后的到来后，重新将存储的内容赋值过来
        repeatOnSubscription {
            val localToyList = Toy.getConnectedToys()
            reduce { state.copy(toys = localToyList, timeDate = currentTimeMillis()) }
        }
    }

    init {
        // Pairs with unregister in onCleared, so the bus stops delivering events once the view
        // model is cleared.
        register(this)
        //从容器里获取之前已连接toy的状态
        toyConnectManager.syncLocalToys()
    }

    /**
     * Takes the intent's syntax so every event handler shares one reduction path; profile may be
     * null, and it is stored as given.
     */
    private suspend fun reduceToyState(
        syntax: SimpleSyntax<ToyState, ToySideEffect>,
        profile: ToyProfile?,
        status: ToyStatus
    ) {
        val localToyList = getLocalToyList()
        // The reduce runs once, with the DB list read just before; a resubscription sees the
        // latest state rather than a replay of earlier snapshots.
        syntax.reduce {
            state.copy(
                toyProfile = profile,
                toys = localToyList,
                toyStatus = status,
                timeDate = currentTimeMillis()
            )
        }

    }

    /**
     * Runs the database read as a child of viewModelScope and suspends the caller until it
     * finishes; if that scope is cancelled, await throws instead of returning a list.
     */
    suspend fun getLocalToyList(): List<ToyProfile> {
        return viewModelScope.async {
            DbToyManager.getLocalToyList()
        }.await()
    }

    /**
     * Toggles on the profile's current isSelected flag. For example, a selected toy is unselected,
     * gets a try count of 0 and type 1, and is disconnected; an unselected toy gets 16 and 3, is
     * connected, and only then is marked selected.
     */
    fun onUpdateToySwitch(toyProfile: ToyProfile) {
        intent {
            if (toyProfile.isSelected) {
                toyProfile.isSelected = false
                toyProfile.connectTryNumb = 0
                toyProfile.connectType = 1
                disconnectToy(toyProfile)
            } else {
                toyProfile.connectTryNumb = 16
                toyProfile.connectType = 3
                connectToy(toyProfile)
                toyProfile.isSelected = true
            }
            // Both branches report SELECT rather than a connecting or disconnected status.
            reduce { state.copy(toyProfile = toyProfile, toyStatus = ToyStatus.SELECT) }
        }
    }

    /**
     * Only the exact tag "status:1" selects and connects; any other tag unselects and disconnects.
     * The try counts here are the reverse of the other overload: 0 when connecting, 16 when
     * disconnecting.
     */
    fun onUpdateToySwitch(viewTag: String, toyProfile: ToyProfile) = intent {
        val isSelect = viewTag == "status:1"
        toyProfile.isSelected = isSelect
        if (isSelect) {
            toyProfile.connectTryNumb = 0
            toyProfile.connectType = 3
            connectToy(toyProfile)
        } else {
            toyProfile.connectTryNumb = 16
            toyProfile.connectType = 1
            disconnectToy(toyProfile)
        }
        reduce {
            state.copy(
                toyProfile = toyProfile,
                toyStatus = if (isSelect) ToyStatus.CONNECTING else ToyStatus.DISCONNECTED
            )
        }
    }

    /**
     * Always connects, whatever the current selection, and marks the connection as user-started in
     * BtSchedule.
     */
    fun onItemChildClick(toyProfile: ToyProfile) = intent {
        toyProfile.connectTryNumb = 0
        toyProfile.connectType = 3
        connectToy(toyProfile)
        BtSchedule.userConnect = true
        reduce { state.copy(toyProfile = toyProfile, toyStatus = ToyStatus.SELECT) }
    }

    /**
     * Disconnects before removing the database row; state is not reduced here, so the UI learns of
     * the deletion only through the DeleteToy side effect.
     */
    fun deleteToy(waitDelToy: ToyProfile) = intent {
        waitDelToy.deleteFlag = 0
        disconnectToy(waitDelToy)
        DbToyManager.deleteToy(waitDelToy)
        postSideEffect(ToySideEffect.DeleteToy(waitDelToy))
    }

    override fun onCleared() {
        super.onCleared()
        unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) = intent {
        when (event.state) {
            BluetoothAdapter.STATE_OFF -> reduce { state.copy(bleState = BleState.StateOff) }
            BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_TURNING_OFF -> reduce {
                state.copy(
                    bleState = BleState.Turning(
                        event.state
                    )
                )
            }

            BluetoothAdapter.STATE_ON -> reduce { state.copy(bleState = BleState.StateON) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateBatteryEvent(e: ToyEvent.UpdateToyBatteryEvent) = intent {
        // A level of 14 posts LowPower and then updates state; a level of 15 or above only updates
        // state.
        if (e.level < 15) {
            postSideEffect(ToySideEffect.LowPower(e.toy))
        }
        reduceToyState(this, e.toy, ToyStatus.UPDATE_BATTERY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateDfuEvent(e: ToyEvent.UpdateToyDfuEvent) = intent {
        reduceToyState(this, e.toy, ToyStatus.UPDATE_DFU)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateRssiEvent(e: ToyEvent.UpdateToyRssiEvent) = intent {
        reduceToyState(this, e.toy, ToyStatus.UPDATE_RSSI)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyConnectedEvent(e: ToyEvent.UpdateToyConnectedEvent) = intent {
        reduceToyState(this, e.toy, ToyStatus.CONNECTED)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyDisConnectedEvent(e: ToyEvent.UpdateToyDisConnectedEvent) = intent {
        reduceToyState(this, e.toy, ToyStatus.DISCONNECTED)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToysEvent(e: ToysEvent) = intent {
        // Only selection and rename events change state; every other event type is ignored.
        when (e.toyEventType) {
            ToyEventEnum.SELECT_CONNECT_TOYS -> {
                reduceToyState(this, e.toyProfile, ToyStatus.CONNECT_TOYS)
            }

            ToyEventEnum.TOY_RENAME -> {
                reduceToyState(this, e.toyProfile, ToyStatus.RENAME)
            }

            else -> {}
        }
    }

    companion object
}
