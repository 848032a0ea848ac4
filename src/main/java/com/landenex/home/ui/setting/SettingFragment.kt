/*
 * A settings screen that lists the user's platforms and shows a three-column grid of further
 * options. Two view models drive it. The setting state reloads the platform list from
 * PlatformHelper and hides logout loading. The platform view model's state and side effects
 * trigger refreshes, the restoring dialog, toasts and a failure dialog. Clicks from both adapters
 * go to an AdapterItemListener built with this fragment. The action classes use the fragment's
 * public platformViewModel and loadingHelper.
 */
package com.landenex.home.ui.setting

import android.content.res.Resources
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.ui.adapter.PlatformSettingAdapter
import com.allania.landenex.utils.PlatformHelper
import com.landenex.home.R
import com.landenex.home.databinding.FragmentSettingBinding
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.ktx.setItemPadding
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.ktx.showOkDialog
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.common.widget.dialog.RestoringLoadingDialog
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/home/SettingFragment")
class SettingFragment : BaseMviFragment<FragmentSettingBinding>() {
    val settingViewModel by viewModel<SettingViewModel>()

    /**
     * Public so that RestoreRulesAction can call getDefaultAutoSave on it.
     */
    val platformViewModel by viewModel<SettingPlatformViewModel>()
    /**
     * Starts false and flips on every completed MotionLayout transition. It selects the arrow icon
     * on the platform title.
     */
    private var platformFolded: Boolean = false

    private val platformAdapter by lazy { PlatformSettingAdapter() }
    private val settingMoreAdapter by lazy { SettingMoreAdapter() }
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
        // Collection runs in the fragment's lifecycleScope, so it continues until the fragment
        // itself is destroyed, not just while its view is shown.
        lifecycleScope.launch {
            settingViewModel.state.collect {
                LogKit.e("toysStateFlow.collectIn: ${it.toJson()}")
                // Refresh, InitState and PlatformDeleteSuccess all reload the list the same way.
                // Both logout outcomes hide the loading shown by PlatformLogoutAction. Any state
                // not listed here is ignored.
                when (it) {
                    is SettingViewState.Refresh, SettingViewState.InitState, is SettingViewState.PlatformDeleteSuccess -> {
                        platformAdapter.setList(PlatformHelper.getPlatformList())
                    }

                    is SettingViewState.PlatformLogoutFailed -> {
                        loadingHelper.hide()
                        LogKit.e(it.toJson())
                    }
                    is SettingViewState.PlatformLogoutSuccess -> {
                        loadingHelper.hide()
                        platformAdapter.setList(PlatformHelper.getPlatformList())
                    }
                }
            }
        }

        // Orbit's observe ties both streams to this fragment's lifecycle. States go to
        // observePlatformState and side effects go to observePlatformSideEffect.
        platformViewModel.observe(this@SettingFragment, state = ::observePlatformState,
            sideEffect = ::observePlatformSideEffect)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the platform list after returning from another
        // screen, such as the platform search opened by the add button.
        settingViewModel.refresh()
        // The grid list is rebuilt on every resume, so its labels are read again from resources
        // each time.
        settingMoreAdapter.setList(
            mutableListOf(
                SettingMoreData(
                    R.mipmap.setting_cloud,
                    application.getString(R.string.setting_restore_rules),
                    SettingMoreType.RestoreRules
                ),
                SettingMoreData(
                    R.mipmap.setting_en,
                    application.getString(R.string.setting_language),
                    SettingMoreType.Language
                ),
                SettingMoreData(
                    R.mipmap.setting_service,
                    application.getString(R.string.setting_contact_us),
                    SettingMoreType.ContactUs
                ),
                SettingMoreData(
                    R.mipmap.setting_trouble_shooting,
                    application.getString(R.string.title_trouble_shooting),
                    SettingMoreType.TroubleShooting
                ),
            )
        )
    }

    override fun initView() = binding.run {

        platformList.adapter = platformAdapter
        platformList.layoutManager = LinearLayoutManager(requireContext())

        settingMoreList.adapter = settingMoreAdapter

        // With 3 spans, the 4 entries set in onResume lay out as one full row of three and a
        // second row holding one item.
        settingMoreList.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            //防止滑动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // 12dp in system density
        val itemPadding = (12 * Resources.getSystem().displayMetrics.density).toInt()
        // For example, density 2.75 gives 33 px per side. Density 2.625 gives 31.5, which toInt
        // truncates to 31.
        settingMoreList.setItemPadding(itemPadding, itemPadding, itemPadding, itemPadding)
        // The same listener type handles item clicks here and child clicks on the platform rows
        // below.
        settingMoreAdapter.setOnItemClickListener(AdapterItemListener(this@SettingFragment))

        addPlatformContainer.setOnSafeClickListener {
            TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_ADD)
            // The from_page marker is written to the shared app cache before navigating, so it is
            // set by the time the search screen opens.
            appCacheData.set("from_page" to PlatformActionFromPage.Setting())
            navigateTo("/platform/ui/dialog/SearchPlatformActivity")
        }


        platformLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // The state toggles whatever currentId the transition ends on. When folded, the
                // title shows the fold-down arrow, and otherwise the fold-up arrow.
                platformFolded = platformFolded.not()
                platformTitle.setDrawablesIntrinsicBounds(
                    right = if (platformFolded) R.mipmap.ic_setting_fold_down else R.mipmap.ic_setting_fold_up
                )
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })

        platformAdapter.setOnItemChildClickListener(AdapterItemListener(this@SettingFragment))


    }

    private fun observePlatformState(state: SettingState) {
        if (WearUtil.isDebug()) {
            LogUtils.f(state.toJson())
        }

        // Every platform state emission, which is logged only in debug builds, leads to the same
        // refresh call that onResume makes.
        settingViewModel.refresh()
    }

    private fun observePlatformSideEffect(sideEffect: SettingSideEffect) {
        when (sideEffect) {
            is SettingSideEffect.SaveSuccess -> settingViewModel.refresh()
            // The dialog is shown on whatever activity is current at that moment, with the
            // restoring message.
            SettingSideEffect.ShowLoading -> RestoringLoadingDialog.show(
                currentActivity(),
                application.getString(com.allania.landenex.R.string.settings_toast_restoring)
            )

            SettingSideEffect.HideLoading -> {
                // The dialog is dismissed through the shared instance, which is then cleared. If
                // no dialog is showing, the safe call makes this do nothing.
                RestoringLoadingDialog.instance?.dismiss()
                RestoringLoadingDialog.instance = null
            }

            is SettingSideEffect.ShowToast -> ToastUtils.showToastString(sideEffect.msg)
            is SettingSideEffect.GetDefaultAutoSaveFailed -> {
                // The failure dialog is shown only when the host activity passes isValid.
                // requireActivity throws if the fragment is not attached.
                if (requireActivity().isValid()) {
                    showOkDialog(
                        requireActivity(),
                        application.getString(com.allania.landenex.R.string.settings_popup_failed_to_save_rules),
                        application.getString(com.allania.landenex.R.string.setting_got_it)
                    )
                }
            }
        }
    }

}
