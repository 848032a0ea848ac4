/*
 * A bottom-sheet settings panel that shows the user's streaming platforms, the locally stored
 * toys, the account row, the Bluetooth state and the app version. initView fills both adapters
 * from PlatformHelper and DbToyManager. initData then subscribes to toy events on SharedFlowBus
 * and to the NavMoreViewModel's orbit state and side effects, and each state type redraws one part
 * of the panel. setListener wires clicks to popups, navigation, login and logout, and to
 * item-child listeners that receive this fragment. Whenever the platform list changes, the list
 * container height is recomputed after a 50 ms post, and selectedPosition links item clicks to the
 * later web delete or logout results.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.component.dxutilcode.lib.constant.PermissionConstants
import com.component.dxutilcode.lib.utils.PermissionUtils
import com.google.gson.GsonBuilder
import com.allania.btservice.BleManager
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentNavMoreBinding
import com.allania.landenex.databinding.AllaniaAccountLayoutBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.ui.adapter.PlatformSettingAdapter
import com.allania.landenex.ui.dialog.AppEnvironmentDialog
import com.allania.landenex.ui.dialog.MorePopup
import com.allania.landenex.ui.widget.MaskPlatformView
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.appConfig
import com.cylalia.buzzee.common.ktx.appContext
import com.cylalia.buzzee.common.ktx.click
import com.cylalia.buzzee.common.ktx.clickAll
import com.cylalia.buzzee.common.ktx.createPlatform
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isAccountSectionEnabled
import com.cylalia.buzzee.common.ktx.isLogin
import com.cylalia.buzzee.common.ktx.isToyMarked
import com.cylalia.buzzee.common.ktx.markToy
import com.cylalia.buzzee.common.ktx.multiClick
import com.cylalia.buzzee.common.ktx.platformRules
import com.cylalia.buzzee.common.ktx.setDrawableLeft
import com.cylalia.buzzee.common.ktx.setHeight
import com.cylalia.buzzee.common.ktx.setPlatformRule
import com.cylalia.buzzee.common.ktx.setTextColorRes
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.base.BaseBottomSheetDialogFragment
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.common.ui.dialog.showLoginTipsDialog
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.utils.ImageUtil
import com.cylalia.buzzee.toy.adapter.ToyDiffCallBack
import com.cylalia.buzzee.toy.adapter.ToyManagerAdapter
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.config.AppConstant
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Registered under an ARouter path, so it can be opened by route as well as by constructing it and
 * calling show.
 */
@StabilityInferred(parameters = 0)
@Route(path = "/platform/ui/dialog/NavMoreDialogFragment")
class NavMoreDialogFragment : BaseBottomSheetDialogFragment<DialogFragmentNavMoreBinding>() {
    /**
     * Bound in initView to the same root as the main binding; onResume and setListener use it, so
     * initView must run before either.
     */
    lateinit var accountBinding: AllaniaAccountLayoutBinding

    lateinit var platformSettingAdapter: PlatformSettingAdapter
    val viewModel: NavMoreViewModel by viewModels()
    lateinit var toyManagerAdapter: ToyManagerAdapter
    /**
     * Holds childFragmentManager once initView has run.
     */
    lateinit var mFragmentManager: FragmentManager
    /**
     * Last height given to the platform list container, recomputed by calculateDialogHeight each
     * time the list changes.
     */
    var dialogHeight: Int = 0
    var toyPosition: Int = 0
    /**
     * Index into platformSettingAdapter.data of the platform a web delete or logout is pending
     * for; -1 means none, and both result branches reset it to -1.
     */
    var selectedPosition: Int = -1
    /**
     * onResume shows the mask guide only when this is 1; the default -1 hides the mask.
     */
    var guideStep: Int = -1
    var retryCount: Int = 0

    /**
     * Tracks page-in when the fragment is constructed; onDestroy tracks the matching page-out.
     */
    init {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS)
    }

    override fun initData(bundle: Bundle?) {
        // The view model is bound to this lifecycle before the state and side-effect observers
        // below are registered.
        viewModel.initObserveOn(this)

        //蓝牙设备监听
        SharedFlowBus.observeEvent(ToysEvent::class.java).observe(this) {
            // Any toy event reloads the toys from the local database and diffs them into the toy
            // list.
            refreshToyList()
        }

        // The Init state is skipped, so only later state types change the UI; types without a
        // branch fall through to the empty else.
        viewModel.observe(this, state = { state ->
            val type = state.type
            if (type != NavStateType.Init) {
                when (type) {
                    is NavStateType.AddPlatformSuccess -> {
                        // false keeps each PlatformInfo as loaded, without recreating or saving
                        // it.
                        updatePlatforms(PlatformHelper.getPlatformList(), false)
                    }

                    is NavStateType.BleEvent -> {
                        refreshBluetoothState()
                    }

                    NavStateType.HasAuthorizedBluetooth -> {
                        TrackerManager.trackEvent(TrackEvent.SETTINGS_AUTHORIZATION_ENABLE)
                        refreshBluetoothState()
                    }

                    is NavStateType.LoginSuccess -> {
                        setUserAccountState(accountBinding, type.loginInfo)
                    }

                    is NavStateType.OfficialVersion -> {
                        val updateBean = type.appUpgrade
                        // The red dot is updated only when an upgrade bean exists, but the update
                        // dialog below is shown even when it is null.
                        updateBean?.let {
                            binding.newVersionIcon.isVisible = it.hasUpdate == true
                        }
                        AppUpdateDialog.show(2, updateBean, childFragmentManager)
                    }

                    is NavStateType.SelectConnect, is NavStateType.UpdateToyStatus -> {
                        refreshToyList()
                    }

                    is NavStateType.UpdatePlatforms -> {
                        val platforms = type.newList
                        platformSettingAdapter.setList(platforms)
                        showLoginTipIfNeeded()
                        // Example: three platforms on a 2000 px tall screen give 2000 × 0.09 × 4 =
                        // 720 px.
                        binding.platformListContainer.postDelayed({
                            dialogHeight = calculateDialogHeight(platforms)
                            binding.platformListContainer.setHeight(dialogHeight)
                        }, 50)
                    }

                    is NavStateType.UpdateToy -> {
                        // The login tip is considered only when a toy becomes connected; every toy
                        // update still refreshes the list.
                        if (type.toyStatus == ToyStatus.CONNECTED) {
                            showLoginTipIfNeeded()
                        }
                        refreshToyList()
                    }

                    is NavStateType.WebDeleteSuccess -> {
                        val data = type.data
                        hideLoading()
                        // Any exception here, such as a cast failure on the item, is reported to
                        // ReportManager instead of crashing the panel.
                        try {
                            if (data is PlatformInfo && selectedPosition != -1) {
                                // The saved index may be stale if the list was replaced meanwhile,
                                // so it is checked against the current item count.
                                if (selectedPosition < platformSettingAdapter.itemCount) {
                                    (platformSettingAdapter.data[selectedPosition] as PlatformInfo).apply {
                                        isLogin = false
                                        account = ""
                                        rtmpToken = ""
                                        dialogHeight = calculateDialogHeight(platformSettingAdapter.data)
                                        binding.platformListContainer.setHeight(dialogHeight)
                                        // The cleared platform is saved, its rule is removed and
                                        // the whole rule map is written as JSON; HTML escaping is
                                        // disabled so characters such as <, > and & are kept
                                        // literally.
                                        platformStatus = 0
                                        PlatformManager.savePlatform(this)
                                        setPlatformRule(platformName, null)
                                        val gson = GsonBuilder().disableHtmlEscaping().create()
                                        viewModel.saveConfig(gson.toJson(platformRules))
                                        // The item is removed only after it has been saved, and
                                        // the selection is reset so a repeated event finds -1 and
                                        // does nothing.
                                        platformSettingAdapter.removeAt(selectedPosition)
                                        selectedPosition = -1
                                        showLoginTipIfNeeded()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ReportManager.reportException(e)
                        }
                    }

                    is NavStateType.WebLogoutSuccess -> {
                        val data = type.data
                        hideLoading()
                        // As in the delete branch, the saved index is checked against the current
                        // list. The selection is reset to -1 afterwards, so a repeated logout event
                        // for the same item is ignored.
                        if (data is PlatformInfo && selectedPosition != -1 && selectedPosition < platformSettingAdapter.data.size) {
                            (platformSettingAdapter.data[selectedPosition] as PlatformInfo).apply {
                                isLogin = false
                                account = ""
                                rtmpToken = ""
                                // Unlike the delete branch, the item stays in the list and is only
                                // rebound with its cleared login fields.
                                platformSettingAdapter.notifyItemChanged(selectedPosition)
                                PlatformManager.savePlatform(this)
                                selectedPosition = -1
                            }
                        }
                    }

                    else -> {}
                }
            }
        }, sideEffect = { sideEffect ->
            if (sideEffect is NavMoreSideEffect.ShowError) {
                // Only ShowError side effects are handled, each shown as a toast with its error
                // text.
                ToastUtils.showToast(sideEffect.error)
            }
        })
    }

    override fun createBinding(): DialogFragmentNavMoreBinding {
        return DialogFragmentNavMoreBinding.inflate(layoutInflater)
    }

    @SuppressLint
    override fun initView() {
        // Binds the account views from the dialog's own root, so they are part of the same view
        // tree as the main binding.
        accountBinding = AllaniaAccountLayoutBinding.bind(binding.root)
        // When the activity is null, the orientation comparison is false and the landscape
        // background is used.
        binding.containerLayout.setBackgroundResource(if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) R.drawable.common_base_dialog_bg else R.drawable.common_base_dialog_land_bg)

        val platforms = PlatformHelper.getPlatformList()
        platformSettingAdapter = PlatformSettingAdapter()
        platformSettingAdapter.setList(platforms)
        binding.platformList.adapter = platformSettingAdapter
        // The height is set after a 50 ms delay rather than at once, using whatever the adapter
        // holds when the post runs.
        binding.platformListContainer.postDelayed({
            dialogHeight = calculateDialogHeight(platformSettingAdapter.data)
            binding.platformListContainer.setHeight(dialogHeight)
        }, 50L)
        refreshBluetoothState()
        toyManagerAdapter = ToyManagerAdapter()
        binding.deviceList.adapter = toyManagerAdapter

        val toys = DbToyManager.getLocalToyList()

        // On the first opening, while the counter is 0, every unmarked toy is marked; the counter
        // is incremented first, so later openings skip this while it stays non-zero.
        if (AppConstant.ENTER_SETTING_DIALOG_COUNT == 0) {
            AppConstant.ENTER_SETTING_DIALOG_COUNT++
            toys.forEach {
                if (!isToyMarked(it)) {
                    markToy(it)
                }
            }
        }
        toyManagerAdapter.setList(toys)
        mFragmentManager = childFragmentManager
        mFragmentManager.beginTransaction()
        val context = appContext()
        // The suffix is "-dev" only when the installed app has FLAG_DEBUGGABLE set, so the label
        // reads as versionName or versionName-dev.
        val versionName = StringBuilder().apply {
            //只有在debug环境打包才显示
            if (context.packageManager.getApplicationInfo(context.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                append("-dev")
            }
        }.toString()
        binding.versionText.text =
            "${getString(R.string.common_version)} ${appContext().packageManager.getPackageInfo(appContext().packageName, 0).versionName}$versionName"
        //如果新版本更新，显示小红点
        MMKVStore.appUpgrade?.let {
            binding.newVersionIcon.isVisible = it.hasUpdate == true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(PageTrackEvent.SETTINGS, PageStatus.OUT)
    }

    /**
     * Each resume re-reads the session and the platform list, so returning from login or from
     * SearchPlatformActivity shows current data.
     */
    override fun onResume() {
        super.onResume()

        //更新用户信息
        val userLoginBean = WearData.getInstance().userSession.userLoginBean
        LogKit.d("initUserInfo userLoginBean: ${userLoginBean.toJson()}")
        setUserAccountState(accountBinding, userLoginBean)

        showLoginTipIfNeeded()
        //刷新列表
        val platforms = PlatformHelper.getPlatformList()
        platformSettingAdapter.setList(platforms)

        binding.maskPlatformView.apply {
            // The guide is shown only for step 1 and only once, because the stored flag is set
            // before the mask is made visible.
            when (guideStep) {
                1 -> {
                    if (!MMKVStore.hasGuideAddPlatformNotLogin) {
                        MMKVStore.run {
                            hasGuideAddPlatformNotLogin = true
                        }
                        visible()
                        // Alignment is posted so it runs after the mask has been made visible.
                        postDelayed({
                            showMaskGuide(this@apply, this@NavMoreDialogFragment)
                        }, 50)
                    } else {
                        hide()
                    }
                }
                else -> {
                    hide()
                }
            }
        }

        accountBinding.apply {
            // Both the section title and the swipe row follow isAccountSectionEnabled(), in either
            // direction.
            if (isAccountSectionEnabled()) {
                tvUserAccountSection.visible()
                smlUserAccount.visible()
            } else {
                tvUserAccountSection.hide()
                smlUserAccount.hide()
            }
        }
    }

    @SuppressLint
    override fun setListener() {
        //更多
        binding.moreIcon.click {
            val parentActivity = requireActivity()
            MorePopup.show(parentActivity, binding.moreIcon) {
                // The chosen item is passed to a listener built around this fragment before the
                // panel decides whether to close.
                MoreItemSelectedListener(this@NavMoreDialogFragment)(it)
                // Restoring runs in this panel's view model and refreshes its platforms: the panel stays open.
                if (it != MorePopup.ItemType.RESTORE_RULES) dismiss()
            }
        }
        //版本信息
        binding.versionContainer.click { viewModel.checkAppUpdate() }
        //设置环境
        binding.settingLayout.multiClick {
            // The environment dialog is shown on the parent manager, so it is not owned by this
            // panel.
            AppEnvironmentDialog().show(parentFragmentManager, "AppEnvironmentDialog")
        }

        //登录
        val account = accountBinding
        account.flLogout.click {
            // setUserAccountState decides by isLogin(), not by the null argument, so the
            // logged-out layout appears only if isLogin() is false after onLogout.
            WearData.getInstance().onLogout()
            setUserAccountState(account, null)
        }
        // Both the login text and the whole account row start the same login action.
        listOf(account.tvLogIn, account.llUserAccount).clickAll {
            LoginAction()
        }

        //点击 添加平台
        binding.addPlatformContainer.click {
            // Opening the search from this row keeps the panel open; the title row below also
            // dismisses it.
            navigateTo("/platform/ui/dialog/SearchPlatformActivity")
        }

        binding.platformTitle.click {
            navigateTo("/platform/ui/dialog/SearchPlatformActivity")
            dismiss()
        }

        // The same listener class serves both lists; the second argument is 1 for platforms and 0
        // for toys.
        platformSettingAdapter.setOnItemChildClickListener(NavMoreItemChildClickListener(this, 1))

        binding.newDeviceContainer.click {
            WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS))
        }
        toyManagerAdapter.setOnItemChildClickListener(NavMoreItemChildClickListener(this, 0))
    }

    /**
     * Adds the fragment only when it is not already added, so a second call does nothing; any
     * exception during the transaction is logged and swallowed.
     */
    override fun show(manager: FragmentManager, s: String?) {
        try {
            if (!this.isAdded) {
                manager.beginTransaction().run {
                    add(this@NavMoreDialogFragment, s)
                    commit()
                    show(this@NavMoreDialogFragment)
                }
            }
        } catch (e: Exception) {
            LogKit.e("DialogFragment", "${e.message}")
        }
    }


    /**
     * With isDeletedPlatform true, each entry is replaced by a fresh createPlatform(platformName)
     * and the new list is saved; otherwise the given objects are shown unchanged and nothing is
     * saved.
     */
    fun updatePlatforms(platforms: List<PlatformInfo>, isDeletedPlatform: Boolean) {
        mutableListOf<PlatformInfo>().apply {
            platforms.forEach {
                val baseInfo = if (isDeletedPlatform) {
                    createPlatform(it.platformName)
                } else {
                    it
                }
                add(baseInfo)
            }
            if (isDeletedPlatform) {
                PlatformManager.savePlatform(this)
            }
            platformSettingAdapter.setList(this)
            binding.platformListContainer.postDelayed({
                dialogHeight = calculateDialogHeight(this)
                binding.platformListContainer.setHeight(dialogHeight)
            }, 50)
        }
    }

    /**
     * The toy list is shown only when Bluetooth is on and every Bluetooth permission is granted;
     * otherwise the row prompts to enable Bluetooth and its left icon is cleared.
     */
    fun refreshBluetoothState() {
        binding.apply {
            val isGranted = PermissionUtils.isGranted(*PermissionConstants.getBluetoothPermissions())
            if (BleManager.getInstance().isBluetoothEnabled() && isGranted) {
                //已启动蓝牙
                deviceList.visible()
                newDeviceText.apply {
                    setTextColorRes(R.color.white)
                    text = getString(R.string.common_new_device)
                    setDrawableLeft(icRes = R.mipmap.ic_setting_device)
                }
            } else {
                //未启动蓝牙
                deviceList.hide()
                newDeviceText.apply {
                    setTextColorRes(R.color.white)
                    text = getString(R.string.common_enable_bluetooth)
                    setDrawableLeft()
                }
            }
        }
    }

    /**
     * The layout is chosen by isLogin(); loginInfo only supplies the name and avatar, so a null
     * bean while logged in gives an empty name and the default avatar.
     */
    fun setUserAccountState(binding: AllaniaAccountLayoutBinding, loginInfo: UserLoginBean?) {
        LogKit.d("setUserAccountState loginInfo: ${loginInfo.toJson()}")
        if (isLogin()) {
            binding.apply {
                // Swiping, which exposes the logout action, is enabled only while logged in.
                smlUserAccount.setSwipeEnable(true)
                ivUserHead.visible()
                tvUsername.visible()
                tvLogIn.hide()
                tvUsername.text = loginInfo?.userName ?: ""
                val headUrl = loginInfo?.userInfoBean?.avatarToB.orEmpty()
                if (headUrl.isNotEmpty()) {
                    // The stored avatar path is relative and is appended to WearUtil.imageBaseUrl
                    // before loading, with the default icon as placeholder.
                    val imageUrl = "${WearUtil.imageBaseUrl}$headUrl"
                    LogKit.d("headUrl: $imageUrl")
                    ImageUtil.loadImage(requireActivity(), imageUrl, ivUserHead, R.mipmap.icon_default_setting_account)
                } else {
                    ivUserHead.setImageResource(R.mipmap.icon_default_setting_account)
                }
            }
        } else {
            binding.apply {
                smlUserAccount.setSwipeEnable(false)
                ivUserHead.hide()
                tvUsername.hide()
                tvLogIn.visible()
            }
        }
        LogKit.d("setUserAccountState isLogin(): ${isLogin()}")
    }

    /**
     * Returns early when the fragment is detached or the top activity fails ContextChecker; a null
     * top activity does not stop the check.
     */
    fun showLoginTipIfNeeded() {
        if (!isAdded) return
        val activity = topActivity()
        if (activity != null && !ContextChecker.isValid(activity)) return

        val isConnectWeToy = KvUtils.getInt("connect_toy") == 1
        appConfig()
        val mmkv = MMKVOwner.mmkv
        val isFirstLaunchApp = mmkv.decodeBool("login_tip_dialog_show", false)
        appConfig()
        // 读取 add_platform_to_login 的整型值，缺省为 0
        val isAddPlatform = mmkv.e(0, "add_platform_to_login") == 1

        // Example: connect_toy 1, add_platform_to_login 0 and login_tip_dialog_show false show the
        // tip; once login_tip_dialog_show is true, nothing is shown.
        if ((isConnectWeToy || isAddPlatform) && !isFirstLaunchApp) {// 如果是添加平台或者 连接we-toy  并且是第一次点击，才弹出弹框
            MMKVStore.run {
                // The shown flag is set and the page tracked before the dialog opens.
                hasLoginTipDialogShow = true
            }
            TrackerManager.trackPage(PageTrackEvent.SETTINGS_LOGIN_ALLANIA, PageStatus.IN)
            // Stores the login action in the app cache before the login tips dialog opens.
            getAppCacheData().set("extras_action_to_login" to RemoveDisguiseType.ADD_CAMSITE)
            showLoginTipsDialog(context, childFragmentManager)
        }
    }

    fun refreshToyList() {
        val newToys = DbToyManager.getLocalToyList()
        // The diff must read the adapter's current data before setList replaces it; move detection
        // is on.
        val diffToyResult = DiffUtil.calculateDiff(ToyDiffCallBack(toyManagerAdapter.data, newToys), true)
        toyManagerAdapter.setList(newToys)
        diffToyResult.dispatchUpdatesTo(toyManagerAdapter)
    }

    companion object {
        const val TAG = "NavMoreDialogFragment"
        /**
         * Aligns the mask with the add-platform row inside the container; the callback hides the
         * mask again.
         */
        fun showMaskGuide(maskView: MaskPlatformView, fragment: NavMoreDialogFragment) {
            maskView.alignToViewGroup(fragment.binding.containerLayout, fragment.binding.addPlatformContainer) {
                maskView.hide()
            }
        }

        /**
         * Each row takes 9% of the screen height, with one extra row for the header. Example: five
         * platforms on a 1920 px screen give 1920 × 0.09 × 6 = 1036.8, which is truncated to 1036
         * px; an empty list still gives one row.
         */
        fun calculateDialogHeight(findRule: List<PlatformInfo>): Int {
            // 每个条目占屏幕高度的9%，条目数为平台数量+1
            return (AppHelper.getDisplayMetrics2().heightPixels * 0.09 * (findRule.size + 1)).toInt()
        }
    }


}
