/*
 * Turns subscribed events into MyToysState values on one StateFlow and sends connect or disconnect
 * commands for toys. It calls register(this) when built and unregister(this) in onCleared, and
 * every handler runs on the main thread. Each handler maps one event to one state through
 * updateState, which replaces the previous value, so collectors see only the newest state.
 */
package com.cylalia.buzzee.toy.ui.mytoys

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.ViewModel
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.BleEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyToysViewModel : ViewModel() {
    val stateFlow = MutableStateFlow<MyToysState>(MyToysState.InitState)

    init {
        register(this)
        // The default argument reads the stored toy list now, so this Refresh replaces InitState
        // as the first state.
        updateState(MyToysState.ToyState.Refresh())
    }

    /**
     * The check tag "status:1" selects and connects the toy; any other tag deselects and
     * disconnects it.
     */
    fun toyConnectStatusProcessor(toy: ToyProfile, tag: String) {
        // The tag must match exactly; any other string, including an empty one, deselects.
        // Example: "status:1" sets connectTryNumb 0 and connectType 3 before connectToy(), while
        // "status:0" sets 16 and 1 before disconnectToy().
        toy.isSelected = tag == "status:1"
        if (toy.isSelected) {
            toy.connectTryNumb = 0
            toy.connectType = 3
            toy.connectToy()
        } else {
            toy.connectTryNumb = 16
            toy.connectType = 1
            toy.disconnectToy()
        }
    }

    fun updateState(state: MyToysState) {
        // A StateFlow skips a value equal to the current one, so equal states without a date field
        // produce no new emission.
        stateFlow.value = state
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) {
        // The bound value is reused so that Turning records whether the adapter is turning on or
        // off, and any other adapter value leaves the flow unchanged.
        when (val state = event.state) {
            BluetoothAdapter.STATE_ON -> {
                updateState(MyToysState.BleState.StateON(false))
            }

            BluetoothAdapter.STATE_OFF -> {
                updateState(MyToysState.BleState.StateOff(false))
            }

            BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_TURNING_OFF -> {
                updateState(MyToysState.BleState.Turning(state))
            }

            else -> {}
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Pairs with the register(this) call in init.
        unregister(this)
    }

    /**
     * 更新toy电量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateBatteryEvent(e: ToyEvent.UpdateToyBatteryEvent) {
        this.updateState(MyToysState.ToyState.UpdateBattery(e.toy))
    }

    /**
     * 更新DFU
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateDfuEvent(e: ToyEvent.UpdateToyDfuEvent) {
        LogKit.d("onRecUpdateDfuEvent: ${e.toy}")
        this.updateState(MyToysState.ToyState.UpdateDfu(e.toy))
    }

    /**
     * 更新toy信号信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateRssiEvent(e: ToyEvent.UpdateToyRssiEvent) {
        this.updateState(MyToysState.ToyState.UpdateRssi(e.toy))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyConnectedEvent(e: ToyEvent.UpdateToyConnectedEvent) {
        this.updateState(MyToysState.ToyState.Connected(e.toy))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyDisConnectedEvent(e: ToyEvent.UpdateToyDisConnectedEvent) {
        // A disconnect event without a toy is ignored, and the flow keeps its previous state.
        e.toy?.let {
            this.updateState(MyToysState.ToyState.Disconnected(e.toy))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ontToysEvent(e: ToysEvent) {
        // Only the rename and select-connect types change state; any other ToysEvent type is
        // ignored.
        when (e.toyEventType) {
            ToyEventEnum.TOY_RENAME -> {
                this.updateState(MyToysState.ToyState.ToyRename(e.toyProfile))
            }

            ToyEventEnum.SELECT_CONNECT_TOYS -> {
                this.updateState(MyToysState.ToyState.SelectConnect(e.toys))
            }

            else -> {}
        }
    }

    companion object
}
