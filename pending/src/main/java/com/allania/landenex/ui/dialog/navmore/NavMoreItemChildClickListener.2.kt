package com.allania.landenex.ui.dialog.navmore

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.allania.btservice.BleManager
import com.allania.btservice.bt.BtSchedule
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.dialog.RulesDialogFragment
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.toy.ui.activity.ToySettingActivity
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity
import com.cylalia.buzzee.toy.ui.dialog.F01GifDialog
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import app.input.AppHelper

/**
 * Routes child-view clicks from the NavMore lists; mode 0 means the toy list, and every other
 * value is treated as the platform list.
 */
class NavMoreItemChildClickListener(
    val fragment: NavMoreFragment,
    val mode: Int
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> handleToyItem(adapter, view, position)
            else -> handlePlatformItem(adapter, view, position)
        }
    }

    /**
     * 处理设备列表项点击
     */
    private fun handleToyItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards against a negative position and against the position equal to the data size,
        // which has no backing item; larger positions are not rejected here.
        if (position >= 0 && fragment.toyManagerAdapter.data.size != position) {
            val data = fragment.toyManagerAdapter.data[position]
            when (view.id) {
                R.id.container -> {
                    Bundle().apply {
                        putSerializable("toy_profile", data)
                        putSerializable("dfu_bean", data.dfuBean)
                    }.also {
                        AppHelper.startActivityWithExtras(
                            fragment,
                            it,
                            ToySettingActivity::class.java
                        )
                    }
                }

                R.id.iv_toy_check -> {
                    val appCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_toy_check)
                    val checkTag = appCompatImageView.tag

                    // The tag acts as the check state and is toggled before selectToy reads it; a
                    // tag other than "status:0" or "status:1" is left as it is and still passed
                    // on.
                    if (checkTag == "status:1") {
                        appCompatImageView.tag = "status:0"
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLOSE)
                    } else if (checkTag == "status:0") {
                        appCompatImageView.tag = "status:1"
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_OPEN)
                    }
                    // A missing or non-String tag is passed as an empty string, not as null.
                    fragment.navMoreViewModel.selectToy(data, appCompatImageView.tag as? String ?: "")
                }

                R.id.tv_toy_connect_now -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CONNECT)
                    // Resets the retry counter and marks this as a manual connect before
                    // connectToy runs, so the attempt starts from zero retries.
                    BtSchedule.showConnectFailTip = true
                    data.connectTryNumb = 0
                    data.connectType = 3
                    connectToy(data)
                    // The list shows CONNECTING right away, without waiting for the connection
                    // result.
                    fragment.navMoreViewModel.updateToy(ToyStatus.CONNECTING, data)//更新状态
                }

                R.id.tv_toy_upgrade_dfu -> {
                    // Firmware update only starts for a toy that is currently connected; otherwise
                    // the tap does nothing.
                    if (BleManager.getInstance().isConnected(data.address)) {
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_UPDATE)
                        // The event is posted before the DFU screen is started, so listeners are
                        // told first.
                        WearUtil.postEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(data))
                        ToyDfuActivity.start(data)
                    }
                }

                R.id.fl_delete -> {
                    // Deletion only happens through the confirm dialog's positive button.
                    showConfirmDialog(
                        fragment.requireActivity(),
                        fragment.getString(R.string.settings_popup_deletedevice, data.name),
                        positiveClick = toyItemListener(fragment, data)
                    )
                }

                R.id.tv_sex_machine -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY)
                    F01GifDialog().apply {
                        this.detail = data.name
                    }.show(fragment.requireActivity().supportFragmentManager, "F01GifDialog")
                }
            }
        }
    }

    /**
     * 处理平台列表项点击
     */
    private fun handlePlatformItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike the toy list, this check rejects every position at or past the end of the data.
        if (position >= 0 && position < fragment.platformSettingAdapter.data.size) {
            val platformInfo = fragment.platformSettingAdapter.data[position]

            when (view.id) {
                R.id.fl_logout -> {
                    showConfirmDialog(
                        fragment.requireContext(),
                        application.getString(R.string.settings_popup_logoutplatform),
                        positiveClick = platformItemListenerLogout(
                            platformInfo,
                            fragment,
                            position
                        )
                    )
                }

                R.id.fl_delete -> {
                    showConfirmDialog(
                        fragment.requireContext(),
                        application.getString(R.string.settings_popup_deleteplatform),
                        positiveClick = platformItemListenerDelete(
                            platformInfo,
                            fragment,
                            position
                        )
                    )
                }

                R.id.container -> {
                    if (!platformInfo.isLogin()) {
                        //未登录
                        TrackerManager.trackEvent(
                            TrackEvent.SETTINGS_PLATFORM_LOGIN,
                            eventContent = platformInfo.platformName
                        )
                        // The platform data and login event are put in the shared cache before
                        // navigating, so WebMainActivity can read them when it opens.
                        appCacheData.set(
                            "extras_platform_data" to platformInfo,
                            "event_type" to WebEvent.TO_LOGIN.apply {
                                // fromPage is set on the shared WebEvent.TO_LOGIN instance, so it
                                // stays on that object after this call.
                                fromPage = "NavMoreDialogFragment"
                            }
                        )
                        navigateTo(path = "/platform/ui/activity/WebMainActivity")
                    } else if (!PlatformHelper.isTwitch(platformInfo.platformName)) {
                        //已经登录,并且需要弹出平台设置的平台，跳转到平台规则
                        TrackerManager.trackEvent(
                            TrackEvent.SETTINGS_PLATFORM_SETTINGS,
                            eventContent = platformInfo.platformName
                        )
                        val rulesDialogFragment =
                            RulesDialogFragment().apply { this.platformInfo = platformInfo }
                        val activity = fragment.requireActivity()
                        // The dialog is shown only when the activity passes ContextChecker;
                        // logged-in Twitch platforms open nothing here.
                        if (ContextChecker.isValid(activity)) {
                            rulesDialogFragment.show(activity.supportFragmentManager, "RulesDialogFragment")
                        }
                    }
                }
            }
        }
    }
}
