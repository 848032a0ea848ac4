/*
 * Shows the locally stored toy list and a new-device button, and keeps both in step with Bluetooth
 * and toy state. initView reads the entry event from appCacheData, attaches the adapter, and then
 * does a first refresh and button update. initData collects the view model's state flow. Bluetooth
 * states redraw the button and toggle a loading indicator, and each handled toy state reloads the
 * list from DbToyManager. refreshToyList diffs the adapter's current data against the database
 * list and shows an empty view when no toys remain. Some paths also count a disguise use, store a
 * login action in appCacheData and show a login tip when isToDisguise() returns false.
 */
package com.cylalia.buzzee.toy.ui.mytoys

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.component.dxutilcode.lib.utils.PermissionUtils
import com.allania.btservice.BleManager
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.BackMyToysPageEvent
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.publishStickyEvent
import com.cylalia.buzzee.common.ktx.setClickAction
import com.cylalia.buzzee.common.ktx.setCompoundDrawable
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.setTextColorRes
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.adapter.ToyDiffCallBack
import com.cylalia.buzzee.toy.adapter.ToyManagerAdapter
import com.cylalia.buzzee.toy.databinding.ActivityMyToysBinding
import com.cylalia.buzzee.toy.databinding.EmptyToyViewBinding
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

@Route(path = "/toy/activity/MyToysActivity")
class MyToysActivity :
    BaseActivity<ActivityMyToysBinding>(){

    val toyViewModel: MyToysViewModel by viewModels()

    //入口类型
    var newDeviceEvent: NewDeviceEvent? = null
    /**
     * Wires the toolbar back button, the new-device button, the item click and long-click
     * listeners, and the NewDeviceEvent observer.
     */
    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            // The event is published as sticky before finish(), so a subscriber that registers
            // after this page closes can still receive it.
            publishStickyEvent(BackMyToysPageEvent())
            finish()
        }
        val flNewDevice = binding.flNewDevice
        val tvNewDevice = binding.tvNewDevice

        // The frame and the text view run the same action. When the cache holds no NewDeviceEvent,
        // it falls back to a SEARCH_TOYS event from the SETTINGS page.
        setClickAction(listOf(flNewDevice, tvNewDevice)) {
            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_NEW)
            WearUtil.openNewDevice(
                appCacheData.get("extra_new_device_event") as? NewDeviceEvent
                    ?: NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS)
            )
        }

        // Separate MyToysItemListener instances handle clicks and long clicks, and both get this
        // activity so they can call deleteToy and the other public methods.
        toyAdapter.setOnItemChildClickListener(MyToysItemListener(this))
        toyAdapter.setOnItemChildLongClickListener(MyToysItemListener(this))

        observeOn<NewDeviceEvent>() {
            // A missing or non-list cache value becomes an empty list, so no login tip is shown.
            val searchList = appCacheData.get("search_toys_data") as? List<*> ?: emptyList<Any>()
            //  有搜索到的玩具且从引导页或模式页进入时弹登录提示
            if (searchList.isNotEmpty()) {
                if (!isToDisguise()) {
                    // newDeviceEvent is null when no NewDeviceEvent was cached at initView, so in
                    // that case no tip is shown.
                    if (newDeviceEvent?.newDevicePage == NewDevicePage.GUIDE || newDeviceEvent?.newDevicePage == NewDevicePage.PATTERNS) {
                        // The search data is cleared before the tip is shown, so another
                        // NewDeviceEvent shows no tip until new search data is cached.
                        AppCacheData.instance.clear("search_toys_data")
                        TrackerManager.countDisguiseUse(RemoveDisguiseType.CONNECT_TOY)
                        appCacheData.set(Pair("extras_action_to_login", RemoveDisguiseType.CONNECT_TOY))
                        showLoginTips(this@MyToysActivity, supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun initView() {
        // The safe cast leaves this null when the cache entry is missing or of another type.
        newDeviceEvent = appCacheData.get("extra_new_device_event") as? NewDeviceEvent
        binding.rvToys.apply {
            adapter = toyAdapter
            layoutManager = LinearLayoutManager(this@MyToysActivity)
        }
        refreshToyList()
        updateNewDeviceView(binding)
    }

    /**
     * The adapter is created lazily on first use, so initListener and initView share one instance
     * whichever runs first.
     */
    val toyAdapter: ToyManagerAdapter by lazy {
        ToyManagerAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        toyViewModel.stateFlow.collectWhenStarted(this) {
            //蓝牙状态
            if (it is MyToysState.BleState) {
                // The button label depends on whether Bluetooth is enabled, so every Bluetooth
                // state redraws it.
                updateNewDeviceView(binding)
                when (it) {
                    is MyToysState.BleState.StateON, is MyToysState.BleState.StateOff -> {
                        dismissLoading()
                    }

                    is MyToysState.BleState.Turning -> {
                        // The loading indicator stays up from Turning until StateON or StateOff
                        // arrives.
                        showLoading()
                    }
                }
            } else if (it is MyToysState.ToyState) {
                //玩具状态
                when (it) {
                    MyToysState.ToyState.Init -> refreshToyList()
                    is MyToysState.ToyState.Refresh -> refreshToyList()
                    is MyToysState.ToyState.ToyF01 -> refreshToyList()
                    is MyToysState.ToyState.Connected -> refreshToyList()
                    is MyToysState.ToyState.Connecting -> refreshToyList()
                    is MyToysState.ToyState.Disconnected -> refreshToyList()
                    is MyToysState.ToyState.UpdateDfu -> refreshToyList()
                    is MyToysState.ToyState.DeleteToy -> refreshToyList()
                    is MyToysState.ToyState.Select -> refreshToyList()
                    is MyToysState.ToyState.SelectConnect -> {
                        refreshToyList()
                        // SelectConnect is the only toy state that goes beyond a refresh: it
                        // prompts login when isToDisguise() is false.
                        if (!isToDisguise()) {
                            TrackerManager.countDisguiseUse(RemoveDisguiseType.CONNECT_TOY)
                            appCacheData.set(Pair("extras_action_to_login", RemoveDisguiseType.CONNECT_TOY))
                            showLoginTips(this, supportFragmentManager)
                        }
                    }

                    is MyToysState.ToyState.ToyRename -> refreshToyList()
                    is MyToysState.ToyState.UpdateBattery -> refreshToyList()
                    is MyToysState.ToyState.UpdateRssi -> refreshToyList()
                }
            } else if (it == MyToysState.InitState) {
                refreshToyList()
            }
        }
    }

    /**
     * Nothing changes until the confirmation dialog is accepted. Then deleteFlag is set to 0, the
     * toy is disconnected, DeleteToy is emitted, and the row is deleted from the database.
     */
    fun deleteToy(toy: ToyProfile) {
        val deviceName = getString(R.string.settings_popup_deletedevice, toy.name)
        showConfirmDialog(this, deviceName) {
            toy.deleteFlag = 0
            toy.disconnectToy()
            toyViewModel.updateState(MyToysState.ToyState.DeleteToy(toy))
            DbToyManager.deleteToy(toy)
        }
    }

    /**
     * The button shows the new-device text and icon only when Bluetooth is enabled and every BLE
     * permission is granted. Otherwise it shows the add-a-toy text with no drawable. The text is
     * white in both cases.
     */
    fun updateNewDeviceView(binding: ActivityMyToysBinding) {
        val tvNewDevice = binding.tvNewDevice
        tvNewDevice.setEnabledStyle(true)
        val isPermission = PermissionUtils.isGranted(*PermissionConstants.getBlePermissions())
        val isBleOpen = BleManager.getInstance().isBluetoothEnabled()
        if (isBleOpen && isPermission) {
            tvNewDevice.setTextColorRes(R.color.white)
            tvNewDevice.text = getString(R.string.common_new_device)
            tvNewDevice.setCompoundDrawable(R.mipmap.ic_setting_device)
        } else {
            tvNewDevice.setTextColorRes(R.color.white)
            tvNewDevice.text = getString(R.string.common_add_a_toy)
            tvNewDevice.setCompoundDrawable()
        }
    }

    fun refreshToyList() {
        val toyList = DbToyManager.getLocalToyList()
        // The diff runs against the adapter's old data before setList replaces it. Passing true
        // lets DiffUtil report moved rows as moves rather than a removal plus an insertion.
        val diff = DiffUtil.calculateDiff(ToyDiffCallBack(toyAdapter.data, toyList), true)
        toyAdapter.setList(toyList)
        diff.dispatchUpdatesTo(toyAdapter)
        // The empty view is attached when the list is empty and cleared from the empty layout
        // otherwise, so it never shows beside rows.
        if (toyAdapter.data.isEmpty()) {
            toyAdapter.setEmptyView(emptyView.root)
        } else {
            toyAdapter.emptyLayout?.removeAllViews()
        }
    }

    /**
     * Inflated once with no parent and reused on every refresh that finds no toys.
     */
    private val emptyView: EmptyToyViewBinding by lazy {
        EmptyToyViewBinding.inflate(layoutInflater, null, false)
    }
}
