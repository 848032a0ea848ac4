/*
 * Drives a settings panel that lists streaming platforms and paired toys, shows the app version
 * with an upgrade badge, and offers a button for pairing new Bluetooth devices. initView fills
 * both lists from PlatformHelper and DbToyManager, initListener routes taps to helper action
 * classes, and initData subscribes to toy events and to NavMoreViewModel state. Each NavStateType
 * the view model emits redraws one section: the toy list, the platform list and its height, the
 * version badge or the device button. selectedPlatformIndex is mutable state that the logout and
 * delete branches read and reset to -1 once applied.
 */
package com.allania.landenex.ui.dialog.navmore

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.component.dxutilcode.lib.utils.PermissionUtils
import com.allania.btservice.BleManager
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentNavMoreBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.ui.adapter.PlatformSettingAdapter
import com.allania.landenex.ui.dialog.MorePopup
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.appConfig
import com.cylalia.buzzee.common.ktx.appContext
import com.cylalia.buzzee.common.ktx.clickTrack
import com.cylalia.buzzee.common.ktx.decode
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.localPlatform
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.setDrawableStartId
import com.cylalia.buzzee.common.ktx.setHeight
import com.cylalia.buzzee.common.ktx.setTextColorRes
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.dialog.showLoginTipsDialog
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.viewmodel.AppUpgradeViewModel
import com.cylalia.buzzee.common.viewmodel.ScanQrSideEffect
import com.cylalia.buzzee.common.viewmodel.ScanQrViewModel
import com.cylalia.buzzee.toy.adapter.ToyDiffCallBack
import com.cylalia.buzzee.toy.adapter.ToyManagerAdapter
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.config.AppConstant
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Registered with ARouter under this path, so the panel can also be opened by path string rather
 * than by class reference.
 */
@Route(path = "/platform/ui/dialog/NavMoreFragment")
class NavMoreFragment : BaseMviFragment<FragmentNavMoreBinding>() {

    /**
     * Both adapters are assigned in initView; initListener, onResume and the state observer all
     * dereference them, so they must run after initView.
     */
    lateinit var platformSettingAdapter: PlatformSettingAdapter
    lateinit var toyManagerAdapter: ToyManagerAdapter
    /**
     * Holds the platform list height last computed in the delete branch, in pixels.
     */
    var platformHeight: Int = 0
    /**
     * -1 means no platform is selected; the logout and delete branches act only when this is a
     * valid index into the platform adapter, and reset it to -1 afterwards.
     */
    var selectedPlatformIndex = -1

    /**
     * Fragment-scoped through AndroidX viewModels(), unlike the upgrade view model below, which is
     * resolved through Koin.
     */
    val navMoreViewModel: NavMoreViewModel by viewModels()

    private val appUpgradeViewModel: AppUpgradeViewModel by viewModel()

    private val scanQrViewModel: ScanQrViewModel by viewModels()

    var pendingCount: Int = DEFAULT_VALUE
    private val launchMode: Int = -1

    /**
     * Page entry is tracked when the instance is constructed, not when its view is created;
     * onDestroy records the matching OUT event.
     */
    init {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS)
    }

    /**
     * Builds the panel once: background, platform list, device button, toy list, version text and
     * upgrade badge.
     */
    @SuppressLint
    override fun initView() {
        // If the activity is null, the orientation test is false, so the landscape background is
        // used.
        binding.clContainer.setBackgroundResource(
            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                R.drawable.common_base_dialog_bg
            } else {
                R.drawable.common_base_dialog_land_bg
            }
        )

        //设置当前平台列表
        val list = PlatformHelper.getPlatformList()
        platformSettingAdapter = PlatformSettingAdapter().apply {
            setList(
                list
            )
        }
        binding.rvPlatform.adapter = platformSettingAdapter
        // The posted runnable runs after initView returns, by which time toyManagerAdapter below
        // has been assigned; it then re-reads the toy database.
        binding.llPlatform.postDelayed({
            LogKit.d("initData: ")
            updateToyList()
        }, 50)

        //配对蓝牙设备按钮状态
        updateNewDeviceButton()

        //设置已配对设备列表
        toyManagerAdapter = ToyManagerAdapter()
        binding.rvDevice.adapter = toyManagerAdapter

        // 获取本地toy列表
        val toyList = DbToyManager.getLocalToyList()
        // ENTER_SETTING_DIALOG_COUNT is a shared counter: only the first opening of the panel in
        // the process, while it is 0, disconnects every connected toy. It goes from 0 to 1 here
        // and is never incremented again, so later openings skip the loop.
        AppConstant.apply {
            if (ENTER_SETTING_DIALOG_COUNT == 0) {
                ENTER_SETTING_DIALOG_COUNT++
                toyList.forEach {
                    if (it.isToyConnected()) {
                        it.disconnectToy()
                    }
                }
            }
        }
        // Shows the list that was read before the disconnect calls; the delayed updateToyList
        // above reloads it from the database.
        toyManagerAdapter.setList(toyList)

        childFragmentManager.beginTransaction()
        //判断当前是否为开发版本
        val devTag =
            if (appContext().packageManager.getApplicationInfo(
                    appContext().packageName,
                    0
                ).flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            ) "-dev" else ""
        binding.tvVersion.text = getString(R.string.common_version) + " " +
                appContext().packageManager.getPackageInfo(
                    appContext().packageName,
                    0
                ).versionName + devTag

        // 检查是否有新版本
        val cacheUpgrade = MMKVStore.appUpgrade
        // Without a cached upgrade record the badge keeps its layout visibility; a null hasUpdate
        // counts as false and hides it.
        if (cacheUpgrade != null) {
            binding.ivNewVersion.visibility = if (cacheUpgrade.hasUpdate == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Wires taps; most handlers hand work to the view model or to small action classes that
     * receive this fragment.
     */
    @SuppressLint
    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The chosen popup item is run by MorePopupItemListener first, and only then is the panel
        // closed.
        binding.ivMore.clickTrack {
            MorePopup.show(
                requireActivity(), binding.ivMore
            ) {
                MorePopupItemListener(this@NavMoreFragment)(it)
                // Restoring runs in this panel's view model and refreshes its platforms: the panel stays open.
                if (it != MorePopup.ItemType.RESTORE_RULES) dismiss()
            }
        }
        binding.llVersion.clickTrack { navMoreViewModel.checkAppUpdate() }
        // This tap only shows the connect-failure toast.
        binding.flAddPlatform.clickTrack {
            ToastUtils.showToastResource(R.string.common_base_connect_fail)
        }
        binding.tvPlatformTitle.clickTrack {
            navigateTo("/platform/ui/dialog/SearchPlatformActivity")
        }
        // One listener class serves both lists, and its second argument tells them apart: 1 for
        // the platform list here, 0 for the toy list below.
        platformSettingAdapter.setOnItemChildClickListener(NavMoreItemChildClickListener(this, 1))

        binding.flNewDevice.clickTrack {
            NewDeviceAction(this)()
        }

        //点击TOY item事件
        toyManagerAdapter.setOnItemChildClickListener(NavMoreItemChildClickListener(this, 0))
    }

    /**
     * Subscriptions that turn events and view model output into view updates.
     */
    override fun initData(bundle: Bundle?) {
        // Set up before the observers below, so events that arrive at once reach a prepared view
        // model.
        navMoreViewModel.initObserveOn(this)

        // 监听Toy状态
        observeOn<ToysEvent> {
            // Toy events are not rendered directly: they go through the view model and come back
            // as an UpdateToyStatus state, which refreshes the list.
            navMoreViewModel.intent { updateToyStatus(it.toys) }
        }

        // Init states are skipped, so only real changes redraw anything.
        navMoreViewModel.observe(this, state = { navState ->
            if (navState.type != NavStateType.Init) {
                when (val type = navState.type) {
                    is NavStateType.SelectConnect,
                    is NavStateType.UpdateToyStatus -> {
                        updateToyList()
                    }
                    is NavStateType.UpdatePlatforms -> {
                        val platforms = type.newList
                        platformSettingAdapter.setList(platforms)
                        checkLoginTip()
                        // The height is applied after a 50 ms delay, once the new list is set. For
                        // example, with 3 platforms on a 2400 px screen the height is (int)(2400 ×
                        // 0.09 × 4) = 864 px.
                        binding.llPlatform.postDelayed({
                            val layoutParams1: ViewGroup.LayoutParams =
                                binding.llPlatform.getLayoutParams()
                            layoutParams1.height = calculateListHeight(platforms)
                            binding.llPlatform.setLayoutParams(layoutParams1)
                        }, 50)
                    }
                    is NavStateType.OfficialVersion -> {
                        type.appUpgrade?.let { apkInfo ->
                            binding.ivNewVersion.visibility = if (apkInfo.hasUpdate == true) View.VISIBLE else View.GONE
                            // The upgrade dialog is shown only when the emitted state carries
                            // upgrade info, and it is attached to childFragmentManager.
                            AppUpgradeViewModel.showUpgrade(apkInfo, 2, childFragmentManager)
                        }
                    }
                    is NavStateType.UpdateToy -> {
                        // The login tip is checked only when a toy reaches CONNECTED; the list is
                        // refreshed for every status.
                        if (type.toyStatus == ToyStatus.CONNECTED) {
                            checkLoginTip()
                        }
                        updateToyList()
                    }
                    is NavStateType.BleEvent -> {   // 配对新设备
                        updateNewDeviceButton()
                    }
                    is NavStateType.AddPlatformSuccess -> {
                        // Passes false, so the platforms are shown as PlatformHelper returns them,
                        // without being replaced or saved again.
                        updatePlatforms(PlatformHelper.getPlatformList(), false)
                    }
                    is NavStateType.HasAuthorizedBluetooth -> {
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_AUTHORIZATION_ENABLE)
                        updateNewDeviceButton()
                    }
                    is NavStateType.WebLogoutSuccess -> {
                        val data = type.data
                        // The loading indicator closes even when the checks below fail and nothing
                        // is updated.
                        loadingHelper.dismiss()
                        // As in the delete branch, the stored position is checked against the
                        // current adapter data.
                        if (data is PlatformInfo && selectedPlatformIndex != -1 && selectedPlatformIndex < platformSettingAdapter.itemCount) {
                            // type.data is only type-checked; the entry that gets edited is the
                            // adapter item at selectedPlatformIndex.
                            val platformInfo = platformSettingAdapter.data[selectedPlatformIndex] as PlatformInfo
                            platformInfo.apply {
                                isLogin = false
                                account = ""
                                rtmpToken = ""
                            }
                            platformSettingAdapter.notifyItemChanged(selectedPlatformIndex)
                            // Persists the cleared login fields so a reload of the list keeps the
                            // logged-out state.
                            PlatformManager.savePlatform(platformInfo)
                            selectedPlatformIndex = -1
                        }
                    }
                    is NavStateType.WebDeleteSuccess -> {
                        val data = type.data
                        loadingHelper.dismiss()
                        // Any exception in this branch is reported through ReportManager instead
                        // of being thrown.
                        try {
                            if (data is PlatformInfo && selectedPlatformIndex != -1 && selectedPlatformIndex < platformSettingAdapter.itemCount) {
                                val platformInfo = platformSettingAdapter.data[selectedPlatformIndex] as PlatformInfo
                                platformInfo.apply {
                                    isLogin = false
                                    account = ""
                                    rtmpToken = ""
                                }
                                // 重新计算高度
                                platformHeight = calculateListHeight(platformSettingAdapter.data)
                                binding.llPlatform.setHeight(platformHeight)
                                navMoreViewModel.setPlatformStatus(platformInfo)
                                platformSettingAdapter.removeAt(selectedPlatformIndex)
                                selectedPlatformIndex = -1
                                checkLoginTip()
                            }
                        } catch (exception: Exception) {
                            ReportManager.reportException(exception)
                        }
                    }
                    else -> {}
                }
            }

        }, sideEffect = {
            when (it) {
                is NavMoreSideEffect.ShowError -> ToastUtils.showToast(it.error)
                else -> {}
            }
        })

        // When a scanned QR login resolves, the returned user is cached in WearData.
        scanQrViewModel.observe(this, sideEffect = {
            when (it) {
                is ScanQrSideEffect.NavToConfirmLogin -> {
                    WearData.getInstance().cacheLoginUser(loginData = it.userLoginBean)
                }

                else -> {}
            }
        })
    }

    // 每个平台项约占屏幕高度的 9%，另外多预留一项的高度
    fun calculateListHeight(platforms: List<*>): Int = (AppHelper.getDisplayMetrics2().heightPixels * 0.09 * (platforms.size + 1)).toInt()

    /**
     * Closes the page tracking opened in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(PageTrackEvent.SETTINGS, PageStatus.OUT)
    }

    /**
     * Re-runs the login tip check and reloads the platform list on every resume, so changes made
     * on another screen appear on return.
     */
    override fun onResume() {
        super.onResume()
        WearData.getInstance().userSession.userLoginBean.let {
            LogKit.d("initUserInfo userLoginBean: " + it.toJson())
            checkLoginTip()

            val platformList = PlatformHelper.getPlatformList()
            platformSettingAdapter.setList(platformList)
            // The guide flag is stored before the mask is shown, so the guide appears at most once
            // across launches.
            if (launchMode == 1 && !MMKVStore.platformGuideShown) {
                MMKVStore.platformGuideShown = true
                binding.maskPlatformView.apply {
                    visible()
                    postDelayed({
                        //校验屏幕中控件的位置
                        alignToViewGroup(binding.clContainer, binding.flAddPlatform) {
                            gone()
                        }
                    }, 50)
                }
            } else {
                binding.maskPlatformView.gone()
            }
        }

    }

    /**
     * 更新TOY列表
     */
    fun updateToyList() {
        //扫描后 配对后 更新
        val toyList = DbToyManager.getLocalToyList()
        // The diff must be computed against the old adapter data before setList replaces it;
        // afterwards the adapter already holds the new list.
        val diffResult =
            DiffUtil.calculateDiff(ToyDiffCallBack(toyManagerAdapter.data, toyList))
        toyManagerAdapter.setList(toyList)
        diffResult.dispatchUpdatesTo(toyManagerAdapter)
    }

    /**
     * With localStatus true, each entry is replaced by localPlatform(platformName) and the result
     * is saved; with false, the list is shown as given and nothing is saved.
     */
    fun updatePlatforms(platform: List<PlatformInfo>, localStatus: Boolean) {
        val platformList = platform.map { platformInfo ->
            if (localStatus) {
                localPlatform(platformInfo.platformName)
            } else {
                platformInfo
            }
        }.toMutableList()
        if (localStatus) {
            PlatformManager.savePlatform(platformList)
        }

        platformSettingAdapter.apply {
            setList(platformList)
        }
        // The height is recomputed 50 ms later from the list actually shown, with one spare row.
        binding.llPlatform.postDelayed({
            val layoutParams: ViewGroup.LayoutParams = binding.llPlatform.layoutParams
            layoutParams.height = calculateListHeight(platformList)
            binding.llPlatform.layoutParams = layoutParams
        }, 50)
    }

    /**
     * The device list and the pairing label require both a granted permission and Bluetooth
     * switched on; otherwise the list is hidden and the button asks to enable Bluetooth, without a
     * start icon.
     */
    private fun updateNewDeviceButton() {
        val isPermissionGranted = PermissionUtils.isGranted(*PermissionConstants.a())
        val isBluetoothEnabled = BleManager.getInstance().isBluetoothEnabled()

        with(binding) {
            val recyclerView = rvDevice
            val btnMenu = tvNewDevice
            if (isBluetoothEnabled && isPermissionGranted) {
                recyclerView.visible()
                btnMenu.setTextColorRes(R.color.white)
                btnMenu.text = getString(R.string.common_new_device)
                btnMenu.setDrawableStartId(R.mipmap.ic_setting_device)
            } else {
                recyclerView.gone()
                btnMenu.setTextColorRes(R.color.white)
                btnMenu.text = getString(R.string.common_enable_bluetooth)
                btnMenu.setDrawableStartId()
            }
        }
    }

   /**
    * Does nothing while the fragment is detached. It also stops when a top activity exists but
    * fails ContextChecker; with no top activity, the comparison with false fails and the check
    * continues.
    */
   private fun checkLoginTip() {
        if (this.isAdded) {
            if (topActivity()?.let { ContextChecker.isValid(it) } == false) {
                return
            }

            val connectToy = KvUtils.getInt("connect_toy")
            // Missing keys default to false and 0, so on a fresh install the tip depends only on
            // the connect_toy value.
            val isIGotIt = appConfig().decode<Boolean>("login_tip_dialog_show") ?: false
            val addPlatformToLogin = appConfig().decode<Int>("add_platform_to_login") ?: 0
            // 连接过玩具或添加过平台，且未关闭过登录提示时弹出
            if ((connectToy == 1 || addPlatformToLogin == 1) && !isIGotIt) {
                // The shown flag, the page tracking and the login action extra are all set before
                // the dialog is displayed.
                MMKVStore.loginTipsShown = true
                TrackerManager.trackPage(PageTrackEvent.SETTINGS_LOGIN_ALLANIA, PageStatus.IN)
                appCacheData.set("extras_action_to_login" to RemoveDisguiseType.SCAN_CODE)
                showLoginTipsDialog(context, childFragmentManager)
            }
        }
    }

    /** Closes this page: it is a destination of the main activity's nav graph. */
    fun dismiss() = findNavController().popBackStack()

    companion object {
        // Starting value of pendingCount.
        const val DEFAULT_VALUE = 0
    }

}
