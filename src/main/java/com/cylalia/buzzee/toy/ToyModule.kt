/*
 * Sets up the toy and Bluetooth side of the app and reacts to toy, device and login events. init
 * registers the module through WearUtil so its @Subscribe handlers receive events, loads the
 * encrypted toy config into the session, and posts ToyConfigInfoEvent; onRecToyConfigEvent answers
 * that event by filling the ToyIconHelper icon and button tables for each configured toy type.
 * lazyInit listens for Bluetooth broadcasts and binds BleService to BleManager. A SEARCH_TOYS or
 * AUTHORIZED_BLUETOOTH event starts a chain: an optional location dialog, then the Bluetooth
 * permissions, then either the toy search dialog or a request to turn Bluetooth on.
 * locationPending links the dialog's confirm step to the later permission result, so the
 * authorization tracking page is both opened and closed.
 */
package com.cylalia.buzzee.toy

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.component.dxutilcode.lib.utils.PermissionUtils
import com.allania.btservice.BleManager
import com.allania.btservice.ToyModel
import com.allania.btservice.util.ToyIconHelper
import com.cylalia.base.module.IModuleInit
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.SP
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getTopActivity
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.readFile
import com.cylalia.buzzee.common.ktx.requestPermissionsWithCallbacks
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.utils.DialogManagerUtils
import com.cylalia.buzzee.common.utils.LocationUtils
import com.cylalia.buzzee.toy.ui.dialogfragment.BleDevicesDialogFragment
import com.cylalia.buzzee.toy.ui.dialogfragment.ToysSearchDialogFragment
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import com.cylalia.buzzee.wear_data.utils.AESUtil
import com.landatia.sdk.ble.BleService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Locale

class ToyModule : IModuleInit {

    // Set while the user is sent to the authorization settings from the location notice dialog
    var locationPending = false

    override fun init() {
        // Registration comes before the post below, so this module's own onRecToyConfigEvent can
        // receive the config event.
        WearUtil.register(this)
        try {
            // A stored "configToy" string takes precedence. A null or empty value falls back to
            // the bundled ConfigToy.txt.
            val str = SP.getInstance().mmkv.getString("configToy", "")
            val jsonConfig = if (str.isNullOrEmpty()) {
                readFile(getApplication(), "ConfigToy.txt")
            } else {
                str
            }
            // When both sources are empty, no config is set and no event is posted, but the local
            // toys are still initialized below.
            if (jsonConfig.isNotEmpty()) {
                // The decrypted text may be null and is passed on as it is.
                val encode: String? = AESUtil.decryptFromService(jsonConfig)
                WearData.getInstance().toySession.setToyConfig(encode)
                // The post follows setToyConfig, so handlers read the list that was just stored.
                WearUtil.post(ToyEvent.ToyConfigInfoEvent())
            }
            // This sits inside the try, so an IOException from readFile skips initLocalToys as
            // well.
            DbToyManager.initLocalToys()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun lazyInit() {
        // The receiver is registered on the application context for adapter connection changes,
        // adapter on/off changes and device pairing requests.
        val recevier = BleStateReceiver()
        val filter = IntentFilter()
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST")
        WearUtil.appContext.registerReceiver(recevier, filter)
        val manager = BleManager.getInstance()
        val context = WearUtil.appContext
        // BIND_AUTO_CREATE starts BleService if it is not already running. BleManager's
        // serviceConnection is the object that gets the binding.
        context.bindService(
            Intent(context, BleService::class.java),
            manager.serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun afterInit() {

    }

    /**
     * This runs on the main thread because every branch may show dialogs or request permissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewDeviceEvent(event: NewDeviceEvent) {
        when (event.toyEventType) {
            // Both event types follow the same flow. Any other type, including the
            // HAS_AUTHORIZED_BLUETOOTH posted by requestBlePermission, falls through to the empty
            // else.
            ToyEventEnum.SEARCH_TOYS, ToyEventEnum.AUTHORIZED_BLUETOOTH -> {
                // If location is already granted, the dialog is skipped and the flow goes straight
                // to the Bluetooth permissions.
                if (PermissionUtils.isGranted(*PermissionConstants.LOCATION)) {
                    requestBlePermission(event.newDevicePage)
                } else {
                    // The page is captured here so the permission callback can pass it on to the
                    // search dialog later.
                    val newDevicePage = event.newDevicePage
                    (getTopActivity() as? FragmentActivity)?.let {
                        if (ContextChecker.isValid(it)) {
                            LocationUtils.showLocationDialog(
                                it,
                                object : DialogManagerUtils.onClickSureOrCancelListener {
                                    override fun onSure(content: String) {
                                        // This opens the authorization tracking page.
                                        // requestBlePermission closes it with OUT only when
                                        // locationPending is still set.
                                        TrackerManager.trackPage(
                                            PageTrackEvent.SETTINGS_AUTHORIZATION,
                                            PageStatus.IN
                                        )
                                        locationPending = true
                                        // The top activity is fetched again because it may have
                                        // changed while the dialog was showing.
                                        val activity = getTopActivity() as? FragmentActivity
                                        if (activity != null && ContextChecker.isValid(activity)) {
                                            // Bluetooth and location permissions are asked for in
                                            // one request. A denial is logged with the
                                            // doNotAskAgain flag. The second callback ignores both
                                            // of its arguments and moves on to
                                            // requestBlePermission, which asks for the three
                                            // Bluetooth permissions again and acts only if all of
                                            // them are granted.
                                            activity.requestPermissionsWithCallbacks(
                                                arrayOf(
                                                    Manifest.permission.BLUETOOTH_SCAN,
                                                    Manifest.permission.BLUETOOTH_CONNECT,
                                                    Manifest.permission.BLUETOOTH_ADVERTISE,
                                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                                ),
                                                { permissions, doNotAskAgain ->
                                                    ReportManager.logEvent2(
                                                        "request_location_denied_event",
                                                        "doNotAskAgain" to doNotAskAgain,
                                                        "permissions" to permissions.listToJson()
                                                    )
                                                },
                                                { _, _ ->
                                                    requestBlePermission(newDevicePage)
                                                }
                                            )
                                        }
                                    }

                                    // Cancelling leaves locationPending untouched and stops the
                                    // flow.
                                    override fun onCancel() {

                                    }
                                }
                            )
                        }
                    }

                }
            }

            else -> {}
        }
    }

    /**
     * With no threadMode, this runs on the posting thread. It requests toy data first and then
     * tells BleManager about the login.
     */
    @Subscribe
    fun onRecLoginEvent(e: LoginEvent.OnLoginEvent?) {
        ToyModel.requestToyData()
        BleManager.getInstance().onLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecLogout(e: LoginEvent.LogoutEvent?) {

    }

    fun requestBlePermission(page: NewDevicePage?) {
        // If there is no valid FragmentActivity on top, the request is dropped without notice and
        // the page is lost.
        val activity = getTopActivity() as? FragmentActivity ?: return
        if (!ContextChecker.isValid(activity)) {
            return
        }

        activity.requestPermissionsWithCallbacks(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ),
            { permissions, doNotAskAgain ->
                ReportManager.logEvent2(
                    "request_ble_denied_event",
                    "doNotAskAgain" to doNotAskAgain,
                    "permissions" to permissions.listToJson()
                )
            },
            { _, allGranted ->
                if (allGranted) {
                    // This announces the grant to other subscribers. onNewDeviceEvent ignores this
                    // type, so it does not start the flow again.
                    WearUtil.post(NewDeviceEvent(ToyEventEnum.HAS_AUTHORIZED_BLUETOOTH))
                    // This closes the tracking page opened in onSure, but only if that path ran,
                    // and clears the flag so the page is not closed twice.
                    if (locationPending) {
                        TrackerManager.trackPage(
                            PageTrackEvent.SETTINGS_AUTHORIZATION,
                            PageStatus.OUT
                        )
                        locationPending = false
                    }

                    val currentActivity = getTopActivity() as? FragmentActivity
                    if (currentActivity != null && ContextChecker.isValid(currentActivity)) {
                        // If Bluetooth is on, the search dialog opens for the page that was passed
                        // in. If it is off, the system is asked to enable it, and no search dialog
                        // is shown from here.
                        if (BleManager.getInstance().isBluetoothEnabled()) {
                            ToysSearchDialogFragment.show(page)
                        } else {
                            val enableBtIntent =
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            // The intent is started from the current top activity and carries
                            // FLAG_ACTIVITY_NEW_TASK.
                            enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // BLUETOOTH_CONNECT is a runtime permission only from API 31. Below
                            // that, the enable request is sent without a check. The value 0 is
                            // PackageManager.PERMISSION_GRANTED.
                            if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(
                                    WearUtil.appContext,
                                    "android.permission.BLUETOOTH_CONNECT"
                                ) == 0
                            ) {
                                // 20: request code for enabling Bluetooth
                                getTopActivity()?.startActivityForResult(enableBtIntent, 20)
                            }
                        }
                    }
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecShowLinkBleDialog(e: ToyEvent.ShowToyLinkDialogEvent?) {
        val activity = getTopActivity() as? FragmentActivity ?: return
        if (!ContextChecker.isValid(activity)) {
            return
        }
        // The ARouter route's result is cast to BleDevicesDialogFragment and shown under a fixed
        // tag.
        val dialogFragment: BaseDialogFragment = ARouter.getInstance()
            .build("/toy/dialogfragment/BleDevicesDialogFragment")
            .navigation() as BleDevicesDialogFragment

        dialogFragment.show(
            activity.supportFragmentManager,
            "BleDevicesDialogFragment"
        )
    }

    /**
     * 配置玩具设备数据
     */
    @Subscribe
    fun onRecToyConfigEvent(e: ToyEvent.ToyConfigInfoEvent?) {
        // This runs on the posting thread and walks every configured toy. Icon entries that
        // already exist are kept, while button images are always replaced.
        val toyIcons = ToyIconHelper.toyIcons
        val toyConfigInfoList = WearData.getInstance().toySession.toyConfigInfoList
        var toy: ToyConfigInfoBean
        for (i in 0 until toyConfigInfoList.size) {
            toy = toyConfigInfoList[i]
            val type = toy.type
            // A default selected icon is added only when the type has no icon yet.
            if (toyIcons[type] == null) {
                toyIcons[type] = R.drawable.circle_toy_icon_select
            }
            // The three-state icons are in this order: selected, then the two unselected variants.
            if (ToyIconHelper.toyIconsByState[toy.type] == null) {
                ToyIconHelper.toyIconsByState[toy.type] =
                    arrayOf(
                        R.drawable.circle_toy_icon_select,
                        R.drawable.circle_toy_icon_unselect2,
                        R.drawable.circle_toy_icon_unselect
                    )
            }
            if (toy.func != null) {
                val func = toy.func
                // There are seven slots, indexed by function. Slots with no matching function stay
                // as empty arrays, and slots 1 and 5 are never filled here. For example, a toy
                // with only isV and isR gets vibration icons in slot 0 and rotation icons in slot
                // 3, and every other slot is empty.
                val buttonImages: Array<IntArray> = Array(7) { IntArray(0) }
                if (func.isV) {
                    buttonImages[0] = intArrayOf(
                        R.drawable.content_button_vibration_pink,
                        R.drawable.content_button_vibration_pink,
                        R.drawable.content_button_vibration_blue,
                        R.drawable.content_button_vibration_blue
                    )
                }
                // Both sides are lowercased, so the match ignores case. It comes after the isV
                // check, so an XMachine toy always gets speed icons in slot 0.
                if (toy.type.lowercase(Locale.getDefault())
                        == "XMachine".lowercase(Locale.getDefault())
                ) {
                    buttonImages[0] = intArrayOf(
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed
                    )
                }
                // Slot 2 is filled only when both isV1 and isV2 are set. Its arrays carry a fifth
                // element, 1 for qa01 and 0 for every other type.
                if (func.isV1 && func.isV2) {
                    // Only qa01 shows suction icons in the second pair.
                    if (toy.type.lowercase(Locale.getDefault()) == "qa01") {
                        buttonImages[2] = intArrayOf(
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_suck_cyan,
                            R.drawable.content_button_suck_cyan,
                            1
                        )
                    } else {
                        buttonImages[2] = intArrayOf(
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_vibration_blue,
                            R.drawable.content_button_vibration_blue,
                            0
                        )
                    }
                }
                if (func.isR) {
                    buttonImages[3] = intArrayOf(
                        R.drawable.content_button_rotation_blue,
                        R.drawable.content_button_rotation_blue,
                        R.drawable.content_button_rotation_blue,
                        R.drawable.content_button_rotation_blue
                    )
                }
                if (func.isP) {
                    buttonImages[4] = intArrayOf(
                        R.drawable.content_button_pump_pink,
                        R.drawable.content_button_pump_pink,
                        R.drawable.content_button_pump_pink,
                        R.drawable.content_button_pump_pink
                    )
                }
                if (func.isT) {
                    buttonImages[6] = intArrayOf(
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed,
                        R.drawable.chat_toolbar_toyfunction_speed
                    )
                }
                // put replaces any earlier entry for the type, so posting the config event again
                // rebuilds the table from the current config.
                ToyIconHelper.toyButtonImages.put(toy.type, buttonImages)
            } else {
                // A toy with no func gets a single slot holding the vibration icons.
                ToyIconHelper.toyButtonImages.put(
                    toy.type, arrayOf(
                        intArrayOf(
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_vibration_pink,
                            R.drawable.content_button_vibration_blue,
                            R.drawable.content_button_vibration_blue
                        )
                    )
                )
            }
        }
    }

}
