/*
 * Shows a toy firmware-update screen that swaps one of three pre-inflated layouts into a container
 * according to a DfuStatus. initView reads the toy profile extra, asks the toy for its battery
 * level, seeds the DFU view model and registers its progress listener. Button clicks switch to
 * Upgrading and call update. initData observes the DFU view model's state and side-effect channel,
 * and the toy view model's battery updates. The status field holds the last layout shown, which
 * the confirm button reads to choose between retry and finish.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxdlog.DXDLog
import com.allania.btservice.ToyCommandHelper
import com.allania.btservice.getBatteryColor
import com.allania.btservice.hasFingeringSymbol
import com.allania.btservice.util.ToyIconHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.enabled
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.onSingleClick
import com.cylalia.buzzee.common.ktx.requestPermissionsQuietly
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.toy.databinding.ActivityToyDfuBinding
import com.cylalia.buzzee.toy.databinding.FirmwareUpdateNormalBinding
import com.cylalia.buzzee.toy.databinding.FirmwareUpgradeStatusBinding
import com.cylalia.buzzee.toy.databinding.FirmwareUpgradingBinding
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import app.input.AppHelper
import kotlinx.coroutines.flow.receiveAsFlow
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/toy/activity/FirmwareUpdateActivity")
class ToyDfuActivity :
    BaseActivity<ActivityToyDfuBinding>() {

    /**
     * Set from the intent extra in initView, then replaced by every DFU state emission. Battery
     * and toy-image drawing read it, so they must cope with null.
     */
    private var toyProfile: ToyProfile? = null

    /**
     * Each of the three layouts is inflated once, lazily and without a parent. showStatus attaches
     * one root at a time to flContainer, so a layout keeps its view contents across switches.
     */
    private val normalBinding by lazy { FirmwareUpdateNormalBinding.inflate(layoutInflater, null, false) }

    private val upgradingBinding by lazy { FirmwareUpgradingBinding.inflate(layoutInflater, null, false) }

    private val statusBinding by lazy { FirmwareUpgradeStatusBinding.inflate(layoutInflater, null, false) }

    companion object {

        /**
         * The extra key must match the one initView reads back. A null profile is passed through
         * as it is.
         */
        fun start(toyProfile: ToyProfile?) {
            navigateTo(
                "/toy/activity/FirmwareUpdateActivity",
                "extras_toy_profile" to toyProfile
            )
        }
    }

    val dfuViewModel by viewModel<ToyDfuViewModel>()

    private val toyViewModel by viewModel<ToyViewModel>()

    /**
     * Page-in tracking is sent when the activity is constructed, and the matching OUT event is
     * sent in onDestroy.
     */
    init {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_FIRMWARE_UPGRADE)
    }

    /**
     * Holds the last value passed to showStatus. tvStatusConfirm reads it to pick retry (Failed)
     * or finish (Success).
     */
    var status: DfuStatus = DfuStatus.Normal

    @SuppressLint
    override fun initView() {
        enabled = true
        // The cast is to a nullable type, so a missing extra leaves toyProfile null instead of
        // throwing.
        toyProfile = getSerializableExtra("extras_toy_profile") as ToyProfile?
        normalBinding.tvToyBattery.visibility = if (toyProfile?.hasFingeringSymbol() == true) View.GONE else View.VISIBLE
        upgradingBinding.tvToyBattery.visibility = if (toyProfile?.hasFingeringSymbol() == true) View.GONE  else View.VISIBLE
        // The reply is not read here. The level arrives through toyViewModel's UPDATE_BATTERY
        // state, which is handled in initData.
        toyProfile?.address?.let { address ->
            ToyCommandHelper.commandMgr.sendCommand(
                address,
                "Battery;"
            )
        }
        dfuViewModel.initToyData(toyProfile)
        // status is still its initial Normal here, so the normal layout is shown first.
        showStatus(status)
        requestPermissionsQuietly(arrayOf("android.permission.BLUETOOTH_SCAN"))
        DfuServiceListenerHelper.registerProgressListener(this, dfuViewModel.progressListener)

    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener(DfuExitClickListener(this))
        normalBinding.tvUpgrade.onSingleClick {
            // The layout is switched before update, so progress values land on the upgrading view
            // that is already attached.
            showStatus(DfuStatus.Upgrading)
            dfuViewModel.update()
        }
        statusBinding.tvStatusConfirm.onSingleClick {
            // Only the Failed and Success layouts contain this button. Any other status ignores
            // the click.
            when (status) {
                DfuStatus.Failed -> {
                    showStatus(DfuStatus.Upgrading)
                    dfuViewModel.update()
                }
                DfuStatus.Success -> {
                    finish()
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Failed, Success and Normal rebuild the container through showStatus. Upgrading only
        // updates the text and bar without re-adding the layout: progress 42 gives the upgrading
        // string plus "(42%)" and a bar value of 42.
        dfuViewModel.observe(this, state = { state ->
            LogKit.forest.debug("ToyDfuActivity state is: $state")
            toyProfile = state.toyProfile
            when(state.dfuStatus){
                DfuStatus.Failed -> {
                    showStatus(DfuStatus.Failed)
                }
                DfuStatus.Success -> {
                    showStatus(DfuStatus.Success)
                }
                DfuStatus.Normal -> {
                   showStatus(DfuStatus.Normal )
                }
                DfuStatus.Upgrading -> {
                    upgradingBinding.tvProgress.text = "${getString(R.string.upgrading)}(${state.progress}%)"
                    upgradingBinding.progressBar.progress = state.progress
                }
            }
        })
        // Side effects come through a channel turned into a flow and are collected only while the
        // activity is started.
        dfuViewModel.sideEffectChannel.receiveAsFlow().collectWhenStarted(this) { effect ->
            LogKit.forest.debug("ToyDfuActivity sideEffect is: $effect")
            when (effect) {
                is ToyDfuSideEffect.OneKeyUpload -> {
                    // Passes this activity and 0 to the upload callback.
                    OneKeyUpload.upload(this, effect.dfuInfo, DfuUploadCallback(this, 0))


                }
                is ToyDfuSideEffect.BatteryLow -> {
                    LogKit.forest.debug("ToyDfuActivity BatteryLow ${this@ToyDfuActivity.getString(effect.noticeId)}")
                    // noticeId is a string resource id, resolved to text here before showing the
                    // toast.
                    ToastUtils.showToast(getString(effect.noticeId))
                }
                is ToyDfuSideEffect.ErrorMsg -> {
                    LogKit.forest.debug("ToyDfuActivity ErrorMsg ${this@ToyDfuActivity.getString(effect.noticeId)}")
                    ToastUtils.showToast(getString(effect.noticeId))
                }
                is DfuProgressSideEffect.Transferring -> {
                    // A transferring event is only logged and does not change the UI.
                    LogKit.forest.debug(
                        "ToyDfuActivity ErrorMsg ${
                            getString(
                                effect.noticeId
                            )
                        }"
                    )

                }
                is DfuProgressSideEffect.TransferAborted -> {
                    // 添加日志记录
                    LogManager.getInstance().addLog("C0004",effect.message)
                    // An abort is logged but does not change the layout here. The failed layout
                    // appears only when the state reports Failed.
                    DXDLog.log("dfuSdk","升级失败！"+effect.message)
                }
                is DfuProgressSideEffect.DfuCompleted -> {
                    // 添加日志记录
                    LogManager.getInstance().addLog("C0005",effect.dfuUrl)
                    DXDLog.log("dfuSdk","SDK 升级成功！")
                    // Shows success first. If a cached local toy matches the address, its DFU data
                    // is cleared, its version is set to 6, its update flag is reset, and it is
                    // cached and passed to the view model. With no matching toy, only the layout
                    // changes.
                    showStatus(DfuStatus.Success)
                    Toy.localToyMap[toyProfile?.address]?.let { profile ->
                        profile.dfuBean = null
                        profile.version = 6
                        profile.setDfuInfoUpdate(false)
                        Toy.cacheToy(profile)
                        dfuViewModel.onDfuSuccess(profile)
                    }
                }

                is DfuProgressSideEffect.ProgressChanged -> {
                    // Uses the same text and bar format as the Upgrading state path.
                    upgradingBinding.tvProgress.text = "${getString(R.string.upgrading)}(${effect.percent}%)"
                    upgradingBinding.progressBar.progress = effect.percent
                }

                ToyDfuSideEffect.UploadClicked -> {
                    dfuViewModel.onUploadClicked(this)

                }
                else -> {}
            }
        }

        toyViewModel.observe(this, state = { state ->
            when(state.toyStatus){
                ToyStatus.UPDATE_BATTERY -> {
                    LogKit.forest.debug("ToyDfuActivity battery is: ${state.toyProfile?.batteryLevel}")
                    // Battery updates for other toys are ignored. A null level is stored as 0.
                    if(toyProfile?.address == state.toyProfile?.address){
                        toyProfile?.batteryLevel = state.toyProfile?.batteryLevel ?: 0
                        // Both layouts are refreshed even though only one is attached, so a later
                        // switch already shows the current level.
                        updateBattery(normalBinding.ivBattery, normalBinding.tvToyBattery)
                        updateBattery(upgradingBinding.ivBattery, upgradingBinding.tvToyBattery)
                    }
                }
                else -> {
                    //no-op
                }
            }
        })
    }

    /**
     * With a null profile or level 0, the battery value is 0: the icon for 0 is set, the text
     * reads "0%" and is hidden. With level 55, the icon for 55 is set and "55%" is shown. The text
     * colour is applied only when getBatteryColor returns non-null.
     */
    private fun updateBattery(ivBattery: AppCompatImageView, tvToyBattery: AppCompatTextView){
        val battery = toyProfile?.let {
            if(it.batteryLevel == 0){
                0
            }else{
                it.batteryLevel
            }
        } ?: 0

        ivBattery.setImageResource(ToyIconHelper.getBatteryIcon(battery))
        tvToyBattery.text = "$battery%"
        toyProfile?.getBatteryColor()?.let { tvToyBattery.setTextColor(it) }
        tvToyBattery.visibility = if(battery > 0) View.VISIBLE else View.GONE
    }

    private fun showStatus(status: DfuStatus) {
        // Stored first so the confirm button sees the new status.
        this.status = status
        // A view can have only one parent, so the container is cleared before a root is re-added.
        // This also keeps exactly one layout visible.
        binding.flContainer.removeAllViews()
        when (status) {
            DfuStatus.Normal -> {
                binding.flContainer.addView(normalBinding.root)
                // The toy image is redrawn from the current profile on every switch, since the
                // profile may have changed.
                normalBinding.ivToy.setImageDrawable(ToysHelper.createToyDrawable(toyProfile, true))
                updateBattery(normalBinding.ivBattery, normalBinding.tvToyBattery)
            }
            DfuStatus.Upgrading -> {
                binding.flContainer.addView(upgradingBinding.root)
                upgradingBinding.ivToy.setImageDrawable(ToysHelper.createToyDrawable(toyProfile, true))
                updateBattery(upgradingBinding.ivBattery, upgradingBinding.tvToyBattery)
            }
            // Failed and Success share statusBinding and differ only in the icon, the texts and
            // the restart-tip visibility, so every one of these fields is reset on each switch.
            DfuStatus.Failed -> {
                binding.flContainer.addView(statusBinding.root)
                statusBinding.ivStatus.setImageResource(R.mipmap.ic_update_failed)
                statusBinding.tvStatus.text = getString(R.string.update_failed_please_try_again)
                statusBinding.tvStatusConfirm.text = getString(R.string.try_again)
                statusBinding.llToyRestartTip.gone()
            }
            DfuStatus.Success -> {
                binding.flContainer.addView(statusBinding.root)
                statusBinding.ivStatus.setImageResource(R.mipmap.ic_update_success)
                statusBinding.tvStatus.text = getString(
                    R.string.the_hardware_has_been_updated_to_the_latest_version
                )
                statusBinding.tvStatusConfirm.text = getString(R.string.common_ok)
                statusBinding.llToyRestartTip.visible()
            }
        }
    }

    override fun onClick(v: View?) {
        //no-op
    }
    override fun onDestroy() {
        super.onDestroy()
        // Reverses the enabled = true set in initView.
        enabled = false
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_FIRMWARE_UPGRADE, PageStatus.OUT)
    }

    /**
     * The keyboard helpers delegate directly to AppHelper.
     */
    override fun showKeyboard(view: View?) = AppHelper.showKeyboard(view)

    override fun hideKeyboard(view: View?) = AppHelper.hideKeyboard(view)

    override fun toggleSoftInput(view: View?) = AppHelper.toggleKeyboard(view)
}
