package com.allania.landenex.ui.dialog.navmore

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.allania.btservice.BleManager
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.dialog.RulesDialogFragment
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.widget.dialog.DialogFactory
import com.cylalia.buzzee.toy.ui.activity.ToySettingActivity
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity
import com.cylalia.buzzee.toy.ui.dialog.F01GifDialog
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import app.input.AppHelper

/**
 * Child click listener of the dialog's lists: type 0 handles the toy list,
 * any other type handles the platform list.
 */
class NavMoreItemChildClickListener(
    private val fragment: NavMoreDialogFragment,
    private val type: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> onToyItemChildClick(view, position)
            else -> onPlatformItemChildClick(view, position)
        }
    }

    private fun onToyItemChildClick(view: View, position: Int) {
        // Negative positions come from views that are no longer bound to a row; indexing with them
        // would throw.
        if (position < 0) return
        // A position equal to the list size is a row past the last toy, so it has no profile and
        // is ignored here.
        if (position == fragment.toyManagerAdapter.data.size) {
            return
        }
        val toyProfile = fragment.toyManagerAdapter.data[position]
        when (view.id) {
            R.id.container -> {
                // The settings screen reads both the profile and its firmware bean from these
                // keys, so the key names must match there.
                val data = Bundle().apply {
                    putSerializable("toy_profile", toyProfile)
                    putSerializable("dfu_bean", toyProfile.dfuBean)
                }
                AppHelper.startActivityWithExtras(fragment, data, ToySettingActivity::class.java)
            }

            R.id.iv_toy_check -> {
                val ivCheck = view.findViewById<AppCompatImageView>(R.id.iv_toy_check)
                // The icon's tag holds the current state as text; a tag that is null, not a
                // String, or carries neither marker is left unchanged.
                if (ivCheck.tag is String && (ivCheck.tag as String).contains("status:1")) {
                    ivCheck.tag = "status:0"
                    TrackerManager.trackEvent(
                        trackEvent = TrackEvent.SETTINGS_DEVICE_CLOSE,
                    )
                } else if (ivCheck.tag is String && (ivCheck.tag as String).contains("status:0")) {
                    ivCheck.tag = "status:1"
                    TrackerManager.trackEvent(
                        TrackEvent.SETTINGS_DEVICE_OPEN,
                    )
                }
                // The tag passed on is the state after the toggle, or an empty string when the tag
                // was not a String.
                fragment.viewModel.selectToy(toyProfile, ivCheck.tag as? String ?: "")
            }

            R.id.tv_toy_connect_now -> {
                TrackerManager.trackEvent(
                    trackEvent = TrackEvent.SETTINGS_DEVICE_CONNECT
                )
                fragment.viewModel.reconnectToy(toyProfile)
            }

            R.id.tv_toy_upgrade_dfu -> {
                // Nothing happens unless the toy at this address is connected at tap time, and
                // nothing is tracked either.
                if (BleManager.getInstance().isConnected(toyProfile.address)) {
                    TrackerManager.trackEvent(
                        trackEvent = TrackEvent.SETTINGS_DEVICE_UPDATE,
                    )
                    // The event is posted before the update screen starts, so listeners already
                    // know which profile is being updated.
                    WearUtil.postEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(toyProfile))
                    ToyDfuActivity.start(toyProfile)
                }
            }
            R.id.fl_delete -> {
                // Deletion runs only from the confirm callback, so cancelling the dialog leaves
                // the toy in place.
                fragment.requireActivity().showConfirmDialog(
                    fragment.getString(R.string.settings_popup_deletedevice, toyProfile.name),
                    iCallback = ToyDeleteConfirmListener(fragment, toyProfile)
                )
            }

            R.id.tv_sex_machine -> {
                TrackerManager.trackEvent(
                    TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY
                )
                F01GifDialog().run {
                    detail = toyProfile.name
                    show(fragment.requireActivity().supportFragmentManager, "F01GifDialog")
                }
            }
        }
    }

    private fun onPlatformItemChildClick(view: View, position: Int) {
        if (position < 0) return
        // Unlike the toy list, any position at or past the end is rejected.
        if (position >= fragment.platformSettingAdapter.data.size) {
            return
        }
        val info = fragment.platformSettingAdapter.data[position]
        when (view.id) {
            R.id.fl_logout -> {
                DialogFactory.createCommonDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_popup_logoutplatform),
                    null,
                    null,
                    NavMorePlatformConfirmAction(position, info, 0, fragment)
                )?.show()
            }

            R.id.fl_delete -> {
                DialogFactory.createCommonDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_popup_deleteplatform),
                    null,
                    null,
                    NavMorePlatformConfirmAction(position, info, 1, fragment)
                )?.show()
            }

            R.id.container -> {
                if (!info.isLogin) {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_LOGIN, info.platformName)
                    // These values are stored for a single read, so they must be set before the
                    // web screen opens and reads them.
                    appCacheData.setOnce(
                        "extras_platform_data" to info,
                        "event_type" to WebEvent.TO_LOGIN.apply { fromPage = "NavMoreDialogFragment" },
                    )
                    navigateTo(path = "/platform/ui/activity/WebMainActivity")
                } else if (!PlatformHelper.hidesRuleSettings(info.platformName)) {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_SETTINGS, info.platformName)
                    val rulesDialog = RulesDialogFragment().apply { platformInfo = info }
                    val activity = fragment.requireActivity()
                    // The dialog is shown only while the activity is valid, since a finishing
                    // activity's fragment manager cannot take it.
                    if (ContextChecker.isValid(activity)) {
                        rulesDialog.show(activity.supportFragmentManager, "RulesDialogFragment")
                    }
                }
            }
        }
    }
}
