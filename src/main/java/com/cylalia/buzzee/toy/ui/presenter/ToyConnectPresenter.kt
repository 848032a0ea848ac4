/*
 * Keeps an IToyConnectView in step with toy connection, battery, firmware, signal and Bluetooth
 * state events. Connection and toy-list events come through SharedFlowBus observers registered in
 * start(). The other events arrive through EventBus @Subscribe methods delivered on the main
 * thread. Every per-toy event goes through refreshView, which ignores null toys and asks the view
 * to update its list. Each view call is skipped when getView() returns null.
 */
package com.cylalia.buzzee.toy.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.BleEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.toy.ui.view.IToyConnectView
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToyConnectPresenter : BasePresenter<IToyConnectView>() {

    override fun start() {
        // start() casts currentActivity() to AppCompatActivity for each observer, so it must run
        // while the current activity is one.
        SharedFlowBus.observeEvent(ToyEvent.UpdateToyConnectedEvent::class.java).observe(currentActivity() as AppCompatActivity) {
            it.toy.refreshView()
        }

        SharedFlowBus.observeEvent(ToyEvent.UpdateToyDisConnectedEvent::class.java).observe(currentActivity() as AppCompatActivity) {
            it.toy.refreshView()
        }

        // Destructures the event's first component; only SELECT_CONNECT_TOYS triggers work, and
        // every other value is ignored.
        SharedFlowBus.observeEvent(ToysEvent::class.java).observe(currentActivity() as AppCompatActivity) { (toyEvent) ->
            when (toyEvent) {
                ToyEventEnum.SELECT_CONNECT_TOYS -> {
                    getView()?.run {
                        DbToyManager.getLocalToyList()
                        refreshSelectedToys()
                    }
                }
                else -> {}
            }
        }
    }

    override fun release() {
    }

    /**
     * Extension on a nullable toy. A null receiver returns early, and otherwise the toy's fields
     * are not read; only the view's list is updated.
     */
    fun ToyProfile?.refreshView() {
        this ?: return
        getView()?.updateToyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) {
        // States 10 and 12 hide the loading indicator and refresh the Bluetooth status, 11 and 13
        // show it, and any other state does nothing.
        when(event.state){
            10 -> {
                getView()?.run {
                    hideBleLoading()
                    updateBleStatus()
                }
            }
            12 -> {
                getView()?.run{
                    updateBleStatus()
                    hideBleLoading()
                }
            }
            11,
            13 -> {
                getView()?.run{
                    showBleLoading()
                    updateBleStatus()
                }
            }
        }
    }

    /**
     * Battery, firmware and signal updates all use the same null-checked list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateBatteryEvent(e: ToyEvent.UpdateToyBatteryEvent) {
        e.toy.refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateDfuEvent(e: ToyEvent.UpdateToyDfuEvent) {
        e.toy.refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateRssiEvent(e: ToyEvent.UpdateToyRssiEvent) {
        e.toy.refreshView()
    }
}
