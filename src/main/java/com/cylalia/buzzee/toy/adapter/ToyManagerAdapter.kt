/*
 * Binds each ToyProfile into a toy-manager row and registers which child views report clicks and
 * long-clicks to the host. convert first sets the name and the switch icon and tag. A selected toy
 * with connectType 2 gets the full connected layout with battery, signal, upgrade and readiness
 * views; every other case goes to updateConnectState. updateConnectState picks a layout by
 * connectType and hides battery and signal views in each of its branches. Rows are recycled, so
 * each branch sets the visibility of the views it touches instead of relying on an earlier bind.
 */
package com.cylalia.buzzee.toy.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.btservice.getBatteryColor
import com.allania.btservice.util.ToyIconHelper
import com.allania.btservice.util.ToyUtil
import com.cylalia.buzzee.common.ktx.getResString
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.toy.databinding.ItemToyManagerBinding
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tShowName
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class ToyManagerAdapter : BaseQuickAdapter<ToyProfile, BaseViewHolder>(R.layout.item_toy_manager) {

    init {
        // These ids are reported through the adapter's child click listener, so the host tells the
        // actions apart by view id.
        addChildClickViewIds(
            R.id.container,
            R.id.iv_toy_check,
            R.id.fl_delete,
            R.id.tv_toy_connect_now,
            R.id.tv_toy_upgrade_dfu,
            R.id.tv_sex_machine,
        )
        addChildLongClickViewIds(R.id.container)
    }

    /**
     * Handles every state except selected-and-connected. It is called from convert for unselected
     * toys and for selected toys whose connectType is not 2.
     */
    fun updateConnectState(binding: ItemToyManagerBinding, item: ToyProfile) {
        val tvConnectNow = binding.connectNowText
        val ivToySignal = binding.rssiIcon
        val ivToyMode = binding.toyIcon
        val ivToyBattery = binding.batteryIcon
        val tvToyBattery = binding.batteryText
        val llSetting = binding.operateLayout
        val tvConnectStatus = binding.connectStatusText
        val tvUpgrade = binding.upgradeDfuText
        when (item.connectType) {
            // connecting
            3, 4 -> {
                llSetting.gone()
                ivToyBattery.gone()
                tvToyBattery.gone()
                ivToySignal.gone()
                tvConnectStatus.text = getResString(R.string.common_connecting) + "..."
                // The toy drawable is built with false here and in the other branches, unlike the
                // connected layout, which passes true.
                ivToyMode.setImageDrawable(ToysHelper.createToyDrawable(item, false))

                tvConnectStatus.setDrawablesIntrinsicBounds(
                    left = R.mipmap.ic_status_connectting
                )
                tvConnectNow.gone()
            }

            // disconnected
            0, 1 -> {
                ivToyBattery.gone()
                tvToyBattery.gone()
                ivToySignal.gone()
                tvConnectStatus.text = getResString(R.string.common_disconnected)
                ivToyMode.setImageDrawable(ToysHelper.createToyDrawable(item, false))
                tvUpgrade.visible()
                llSetting.visible()
                tvUpgrade.gone()
                // In the disconnected state, only a selected toy shows the operate row and the
                // connect-now button.
                if (item.isSelected) {
                    llSetting.visible()
                    tvConnectNow.visible()
                } else {
                    llSetting.gone()
                    tvConnectNow.gone()
                }
                tvConnectStatus.setDrawablesIntrinsicBounds(
                    left = 0
                )
            }
            
            else -> {
                tvConnectStatus.text = getResString(R.string.common_disconnected)
                llSetting.gone()
                ivToyBattery.gone()
                tvToyBattery.gone()
                ivToySignal.gone()
                tvConnectNow.gone()
                ivToyMode.setImageDrawable(ToysHelper.createToyDrawable(item, false))
                tvConnectStatus.setDrawablesIntrinsicBounds(
                    left = 0
                )
            }
        }
        // The battery text colour is refreshed in every state, even when the text is hidden.
        tvToyBattery.setTextColor(item.getBatteryColor())
    }

    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        val binding = holder.getBinding(ItemToyManagerBinding::bind)
        binding.nameText.text = item.tShowName()
        // The tag is written before the branches, so it matches isSelected whatever the connection
        // state.
        binding.checkIcon.tag = if (item.isSelected) "status:1" else "status:0" // the switch state MyToysItemListener toggles
        if (item.isSelected) {
            binding.checkIcon.setImageResource(R.drawable.item_list_switch_on)
            when (item.connectType) {
                // connected
                2 -> {
                    binding.connectStatusText.text = getResString(R.string.common_connected)
                    binding.connectStatusText.setDrawablesIntrinsicBounds(
                        left = R.mipmap.ic_status_connected
                    )
                    binding.batteryIcon.visible()
                    // The percentage text is shown only for a positive level; the icon is shown
                    // even at 0.
                    binding.batteryText.isVisible = item.batteryLevel > 0
                    binding.rssiIcon.visible()
                    binding.connectNowText.gone()
                    binding.toyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, true))
                    // The level is mapped to an icon step: 0 gives 0, 45 gives 45/10+1 = 5, and
                    // 100 gives 11.
                    val imageRes = ToyIconHelper.getBatteryIcon(
                        if (item.batteryLevel == 0) 0 else (item.batteryLevel / 10) + 1
                    )
                    binding.batteryIcon.setImageResource(imageRes)
                    binding.rssiIcon.setImageResource(ToyIconHelper.getSignalIcon(item.rssi))
                    binding.operateLayout.visible()
                    // The operate row stays visible only when an upgrade is on offer, unless the
                    // fingering check below turns it back on.
                    if (item.dfuBean != null) {
                        binding.upgradeDfuText.visible()
                        binding.operateLayout.visible()
                    } else {
                        binding.upgradeDfuText.gone()
                        binding.operateLayout.gone()
                    }
                    binding.batteryText.text = item.batteryLevel.toString() + "%"
                    binding.upgradeDfuText.text = getResString(R.string.common_upgrade)

                    // For connected toys whose symbol supports fingering, the operate row is
                    // forced visible, and readiness decides whether sexMachineText shows.
                    if (item.isToyConnected() && ToyUtil.hasFingering(item.symbol)) {
                        binding.operateLayout.visible()
                        binding.sexMachineText.visible()
                        if (item.f01IsReady) {
                            // A tracking event fires on every bind of such a row, so rebinding
                            // repeats it.
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_READY)
                            binding.sexMachineText.text = getResString(R.string.common_ready)
                            binding.sexMachineText.gone()
                        } else {
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_NOT_READY)
                            binding.sexMachineText.text = getResString(R.string.common_notready)
                            binding.sexMachineText.visible()
                        }
                    } else {
                        binding.sexMachineText.gone()
                        binding.batteryIcon.visible()
                    }

                    binding.batteryText.setTextColor(item.getBatteryColor())
                }

                else -> {
                    updateConnectState(binding, item)
                }
            }
        } else {
            // An unselected toy always uses updateConnectState, even when it is connected.
            binding.checkIcon.setImageResource(R.drawable.item_list_switch_off)
            updateConnectState(binding, item)
        }
    }
}
