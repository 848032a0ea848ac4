/*
 * Routes child-view clicks from the toy and platform lists of either a NavMoreDialogFragment or a
 * NavMoreFragment to per-row actions. Each instance holds exactly one of the two hosts, and
 * onItemChildClick picks a handler pair by which host is set, then by type: 0 for toys, anything
 * else for platforms. Each handler reads the clicked row from the host's adapter data and records
 * a tracker event. It then opens a settings or update screen, toggles the row's selection through
 * the host's view model, starts a connection, or shows a confirm dialog whose action performs the
 * delete or logout. Platform rows that are not logged in lead to a web login page, and logged-in
 * ones other than Twitch open a rules dialog.
 */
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
import com.allania.btservice.bt.BtSchedule
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.connectToy

/**
 * Child click listener of the dialog's lists: type 0 handles the toy list,
 * any other type handles the platform list.
 */
class NavMoreItemChildClickListener private constructor(
    private val dialogFragment: NavMoreDialogFragment?,
    private val pageFragment: NavMoreFragment?,
    private val type: Int,
) : OnItemChildClickListener {

    /**
     * Leaves pageFragment null, so every click from this instance goes to the dialog handlers that
     * read through the fragment getter.
     */
    constructor(fragment: NavMoreDialogFragment, type: Int) : this(fragment, null, type)

    /** The same listener for the NavMore page; mode 0 means the toy list. */
    constructor(fragment: NavMoreFragment, mode: Int) : this(null, fragment, mode)

    /**
     * Non-null asserted. It is only reached from onToyItemChildClick and onPlatformItemChildClick,
     * which run only when pageFragment is null, and the dialog constructor is the only way to get
     * that state.
     */
    private val fragment get() = dialogFragment!!
    /**
     * Non-null asserted. It is only read from handleToyItem and handlePlatformItem, which run only
     * when pageFragment is set.
     */
    private val page get() = pageFragment!!

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The page host is checked first, and both hosts use the same type codes, so type 0 means
        // the toy list in either case.
        if (pageFragment != null) {
            when (type) {
                0 -> handleToyItem(adapter, view, position)
                else -> handlePlatformItem(adapter, view, position)
            }
            // Without this return the page click would also fall into the dialog handlers, where
            // the fragment getter would throw on the null dialogFragment.
            return
        }
        when (type) {
            0 -> onToyItemChildClick(view, position)
            else -> onPlatformItemChildClick(view, position)
        }
    }

    private fun onToyItemChildClick(view: View, position: Int) {
        // A negative adapter position is dropped before any data lookup.
        if (position < 0) return
        // A position equal to the data size, one past the last toy, is ignored, so only rows 0 to
        // size-1 are looked up here.
        if (position == fragment.toyManagerAdapter.data.size) {
            return
        }
        val toyProfile = fragment.toyManagerAdapter.data[position]
        when (view.id) {
            R.id.container -> {
                // The profile and its dfuBean are sent as separate serializable extras under
                // "toy_profile" and "dfu_bean".
                val data = Bundle().apply {
                    putSerializable("toy_profile", toyProfile)
                    putSerializable("dfu_bean", toyProfile.dfuBean)
                }
                AppHelper.startActivityWithExtras(fragment, data, ToySettingActivity::class.java)
            }

            R.id.iv_toy_check -> {
                val ivCheck = view.findViewById<AppCompatImageView>(R.id.iv_toy_check)
                // The image's tag holds the selection state as a string and is matched with
                // contains. A tag of "status:1" becomes "status:0" and tracks
                // SETTINGS_DEVICE_CLOSE, and the reverse tracks SETTINGS_DEVICE_OPEN. A non-String
                // tag or one holding neither value is left unchanged and tracks nothing.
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
                // The updated tag is passed on, or an empty string if the tag is not a String, so
                // selectToy sees the state after the toggle.
                fragment.viewModel.selectToy(toyProfile, ivCheck.tag as? String ?: "")
            }

            R.id.tv_toy_connect_now -> {
                TrackerManager.trackEvent(
                    trackEvent = TrackEvent.SETTINGS_DEVICE_CONNECT
                )
                // The state passed is always "status:1", whatever the row's check tag holds, so
                // this takes the same path as switching the toy on.
                fragment.viewModel.selectToy(toyProfile, "status:1")
            }

            R.id.tv_toy_upgrade_dfu -> {
                // The upgrade only starts when BleManager reports this toy's address as connected;
                // otherwise the click does nothing.
                if (BleManager.getInstance().isConnected(toyProfile.address)) {
                    TrackerManager.trackEvent(
                        trackEvent = TrackEvent.SETTINGS_DEVICE_UPDATE,
                    )
                    // The update event is posted before the DFU activity is started.
                    WearUtil.postEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(toyProfile))
                    ToyDfuActivity.start(toyProfile)
                }
            }
            R.id.fl_delete -> {
                // Nothing is deleted here. DeleteToyAction runs only if the user confirms, and the
                // toy's name is formatted into the prompt.
                showConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.settings_popup_deletedevice, toyProfile.name),
                    onConfirm = DeleteToyAction(fragment, toyProfile)
                )
            }

            R.id.tv_sex_machine -> {
                TrackerManager.trackEvent(
                    TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY
                )
                // The detail is set to the toy name before the dialog is shown, under the tag
                // "F01GifDialog".
                F01GifDialog().run {
                    detail = toyProfile.name
                    show(fragment.requireActivity().supportFragmentManager, "F01GifDialog")
                }
            }
        }
    }

    private fun onPlatformItemChildClick(view: View, position: Int) {
        if (position < 0) return
        // Here the bound is >=, so any position at or past the end of the platform data is
        // dropped.
        if (position >= fragment.platformSettingAdapter.data.size) {
            return
        }
        val info = fragment.platformSettingAdapter.data[position]
        when (view.id) {
            R.id.fl_logout -> {
                // createStringDialog may return null, in which case nothing is shown. Type 0 tells
                // NavMorePlatformConfirmAction to log the platform out.
                DialogFactory.createStringDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_popup_logoutplatform),
                    null,
                    null,
                    NavMorePlatformConfirmAction(position, info, 0, fragment)
                )?.show()
            }

            // Same dialog flow as logout, but type 1 selects the delete branch of
            // NavMorePlatformConfirmAction.
            R.id.fl_delete -> {
                DialogFactory.createStringDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.settings_popup_deleteplatform),
                    null,
                    null,
                    NavMorePlatformConfirmAction(position, info, 1, fragment)
                )?.show()
            }

            R.id.container -> {
                // A platform that is not logged in goes to the web login. A logged-in Twitch
                // platform matches neither branch, so the click does nothing.
                if (!info.isLogin) {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_LOGIN, info.platformName)
                    // The platform info and the TO_LOGIN event, with fromPage set, are stored in
                    // appCacheData through setOnce before navigateTo is called.
                    appCacheData.setOnce(
                        "extras_platform_data" to info,
                        "event_type" to WebEvent.TO_LOGIN.apply { fromPage = "NavMoreDialogFragment" },
                    )
                    navigateTo(path = "/platform/ui/activity/WebMainActivity")
                } else if (!PlatformHelper.isTwitch(info.platformName)) {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_SETTINGS, info.platformName)
                    val rulesDialog = RulesDialogFragment().apply { platformInfo = info }
                    val activity = fragment.requireActivity()
                    // The rules dialog is shown only if ContextChecker accepts the activity;
                    // otherwise it is built and dropped.
                    if (ContextChecker.isValid(activity)) {
                        rulesDialog.show(activity.supportFragmentManager, "RulesDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * 处理设备列表项点击
     */
    private fun handleToyItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Applies the same bounds as the dialog version: negative positions and a position equal
        // to the data size are skipped.
        if (position >= 0 && page.toyManagerAdapter.data.size != position) {
            val data = page.toyManagerAdapter.data[position]
            when (view.id) {
                R.id.container -> {
                    Bundle().apply {
                        putSerializable("toy_profile", data)
                        putSerializable("dfu_bean", data.dfuBean)
                    }.also {
                        AppHelper.startActivityWithExtras(
                            page,
                            it,
                            ToySettingActivity::class.java
                        )
                    }
                }

                R.id.iv_toy_check -> {
                    val appCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_toy_check)
                    val checkTag = appCompatImageView.tag

                    // Unlike the dialog handler, this compares the whole tag for equality. A tag
                    // such as "x status:1" would not toggle here, but selectToy is still called
                    // with the unchanged tag.
                    if (checkTag == "status:1") {
                        appCompatImageView.tag = "status:0"
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLOSE)
                    } else if (checkTag == "status:0") {
                        appCompatImageView.tag = "status:1"
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_OPEN)
                    }
                    page.navMoreViewModel.selectToy(data, appCompatImageView.tag as? String ?: "")
                }

                R.id.tv_toy_connect_now -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CONNECT)
                    // Unlike the dialog flow, this starts the connection directly. It enables the
                    // connect-fail tip, resets the toy's retry count to 0 and sets connectType 3
                    // before calling connectToy.
                    BtSchedule.showConnectFailTip = true
                    data.connectTryNumb = 0
                    data.connectType = 3
                    connectToy(data)
                    // The row is marked CONNECTING right after connectToy is called, without
                    // waiting for a result.
                    page.navMoreViewModel.updateToy(ToyStatus.CONNECTING, data)//更新状态
                }

                R.id.tv_toy_upgrade_dfu -> {
                    if (BleManager.getInstance().isConnected(data.address)) {
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_UPDATE)
                        WearUtil.postEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(data))
                        ToyDfuActivity.start(data)
                    }
                }

                R.id.fl_delete -> {
                    // The page uses ToyDeleteAction, not DeleteToyAction, and it runs only on
                    // confirm.
                    showConfirmDialog(
                        page.requireActivity(),
                        page.getString(R.string.settings_popup_deletedevice, data.name),
                        onConfirm = ToyDeleteAction(page, data)
                    )
                }

                R.id.tv_sex_machine -> {
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY)
                    F01GifDialog().apply {
                        this.detail = data.name
                    }.show(page.requireActivity().supportFragmentManager, "F01GifDialog")
                }
            }
        }
    }

    /**
     * 处理平台列表项点击
     */
    private fun handlePlatformItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position >= 0 && position < page.platformSettingAdapter.data.size) {
            val platformInfo = page.platformSettingAdapter.data[position]

            when (view.id) {
                R.id.fl_logout -> {
                    // The prompt text comes from the application context, and PlatformLogoutAction
                    // receives the row position along with the info and page.
                    showConfirmDialog(
                        page.requireContext(),
                        application.getString(R.string.settings_popup_logoutplatform),
                        onConfirm = PlatformLogoutAction(
                            platformInfo,
                            page,
                            position
                        )
                    )
                }

                // The delete prompt follows the same pattern, with PlatformDeleteAction running
                // only on confirm.
                R.id.fl_delete -> {
                    showConfirmDialog(
                        page.requireContext(),
                        application.getString(R.string.settings_popup_deleteplatform),
                        onConfirm = PlatformDeleteAction(
                            platformInfo,
                            page,
                            position
                        )
                    )
                }

                R.id.container -> {
                    if (!platformInfo.isLogin) {
                        //未登录
                        TrackerManager.trackEvent(
                            TrackEvent.SETTINGS_PLATFORM_LOGIN,
                            platformInfo.platformName
                        )
                        // Stores the same two keys as the dialog handler, but through set rather
                        // than setOnce.
                        appCacheData.set(
                            "extras_platform_data" to platformInfo,
                            "event_type" to WebEvent.TO_LOGIN.apply {
                                fromPage = "NavMoreDialogFragment"
                            }
                        )
                        navigateTo(path = "/platform/ui/activity/WebMainActivity")
                    } else if (!PlatformHelper.isTwitch(platformInfo.platformName)) {
                        //已经登录,并且需要弹出平台设置的平台，跳转到平台规则
                        TrackerManager.trackEvent(
                            TrackEvent.SETTINGS_PLATFORM_SETTINGS,
                            platformInfo.platformName
                        )
                        val rulesDialogFragment =
                            RulesDialogFragment().apply { this.platformInfo = platformInfo }
                        val activity = page.requireActivity()
                        // The dialog is shown only when the activity passes
                        // ContextChecker.isValid.
                        if (ContextChecker.isValid(activity)) {
                            rulesDialogFragment.show(activity.supportFragmentManager, "RulesDialogFragment")
                        }
                    }
                }
            }
        }
    }
}
