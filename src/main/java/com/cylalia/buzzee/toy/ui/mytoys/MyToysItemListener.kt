/*
 * Handles taps and long presses on child views of the toy list in MyToysActivity, choosing an
 * action by the clicked view's id. Each handler first finds the toy by adapter position in
 * activity.toyAdapter.data. The actions open the toy's settings screen, toggle its on/off state,
 * start a manual connection, open a firmware update, delete the toy, or show an info dialog. State
 * changes go back to the screen through activity.toyViewModel.updateState.
 */
package com.cylalia.buzzee.toy.ui.mytoys

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.allania.btservice.BleManager
import com.allania.btservice.bt.BtSchedule
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity
import com.cylalia.buzzee.toy.ui.dialog.F01GifDialog
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class MyToysItemListener(private val activity: MyToysActivity) :
    OnItemChildClickListener, OnItemChildLongClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns without acting for a negative position or one equal to the list size, because
        // data[position] would throw for those.
        if (position < 0 || position == activity.toyAdapter.data.size) {
            return
        }
        activity.toyAdapter.data[position].let { toy ->
            when (view.id) {
                R.id.container -> {
                    navigateTo(path = "/toy/activity/ToySettingActivity", pairs = *arrayOf("toy_profile" to toy, "dfu_bean" to toy.dfuBean))
                }

                R.id.iv_toy_check -> {
                    val ivToyCheck = view.findViewById<AppCompatImageView>(R.id.iv_toy_check)
                    // The image's tag holds the toy's on/off state as "status:1" or "status:0". A
                    // click flips it and tracks the matching open or close event. Any other tag,
                    // including null, is left unchanged.
                    when ((ivToyCheck.tag as? String?)) {
                        "status:1" -> {
                            ivToyCheck.tag = "status:0"
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLOSE)
                        }

                        "status:0" -> {
                            ivToyCheck.tag = "status:1"
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_OPEN)
                        }
                    }
                    LogKit.d("iv_toy_check = ${ivToyCheck.tag as? String}")
                    activity.toyViewModel.apply {
                        // Passes the new tag to the view model, or an empty string if the tag is
                        // not a String, and then marks this toy as selected.
                        toyConnectStatusProcessor(toy, (ivToyCheck.tag as? String?).orEmpty())
                        updateState(MyToysState.ToyState.Select(toy))
                    }
                }

                R.id.tv_toy_connect_now -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CONNECT)
                    activity.toyViewModel.apply {
                        // The manual flag, the retry count reset to zero and the connect type are
                        // all set before connectToy() runs, so the attempt starts with them in
                        // place.
                        BtSchedule.manualConnect = true
                        toy.connectTryNumb = 0
                        toy.setConnectType(3)
                        toy.connectToy()
                        updateState(MyToysState.ToyState.Connecting(toy))
                    }
                }

                R.id.tv_toy_upgrade_dfu -> {
                    // The upgrade only goes ahead when BleManager reports this toy's address as
                    // connected. Otherwise the click does nothing and tracks no event.
                    val isFind = BleManager.getInstance().isConnected(toy.address)
                    if (isFind) {
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_UPDATE)
                        WearUtil.sendEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(toy))
                        ToyDfuActivity.start(toy)
                    }
                }

                R.id.fl_delete -> {
                    activity.deleteToy(toy)
                }
                R.id.tv_sex_machine -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY)
                    // The dialog shows the toy's name as its detail and is added under the tag
                    // "F01GifDialog".
                    F01GifDialog().apply { detail=toy.name }.show(activity.supportFragmentManager, "F01GifDialog")
                }
            }
        }
    }

    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Same position guard as the click handler. It returns false, so the long press is not
        // consumed.
        if (position < 0 || position == activity.toyAdapter.data.size) {
            return false
        }
        activity.toyAdapter.data[position].let { toy ->
            when (view.id) {
                // Only a long press on the row container is handled: it deletes the toy and
                // returns true to consume the event. Long presses on other views return false.
                R.id.container -> {
                    activity.deleteToy(toy)
                    return true
                }
            }
        }
        return false
    }

}
