/*
 * Shows each toy as a row with its name, battery, signal and a check icon, and lets the user mark
 * toys for the control link. A tap on the check icon flips that toy's flag in place and passes a
 * copy of the list to onControlLinkChanged. updateRssi finds a row by address and rebinds it, so
 * convert redraws it from the stored profile.
 */
package com.allania.landenex.ui.dialog.controllink

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.btservice.util.ToyIconHelper
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemToyControlLinkBinding
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * Lists ToyProfile items; a tap on a row's check icon flips its isControlLink flag.
 */
class ConnectToysAdapter : BaseQuickAdapter<ToyProfile, BaseViewHolder>(R.layout.item_toy_control_link) {
    /** Called with the whole list after a tap changed a toy's link flag. */
    var onControlLinkChanged: (List<ToyProfile>) -> Unit = {}

    init {
        // The id must be registered for its taps to reach the child click listener below.
        addChildClickViewIds(R.id.iv_toy_check)
        setOnItemChildClickListener { _, _, position ->
            data[position].isControlLink = !data[position].isControlLink
            // toList hands the callback a new list, but its elements are the same profile objects
            // the adapter holds.
            onControlLinkChanged(data.toList())
        }
    }

    /** Redraws the row of the toy with [toy]'s address (its signal icon). */
    fun updateRssi(toy: ToyProfile) {
        val index = data.indexOfFirst { it.address == toy.address }
        // A toy with no matching address gives index -1 and is ignored.
        if (index >= 0) notifyItemChanged(index)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        val toy = item
        val itemBinding = holder.getBinding(ItemToyControlLinkBinding::bind)

        itemBinding.tvToyName.text = StringBuilder().apply {
            append(toy.name)
            // The generation is added after a space only when it is non-empty; for example, name
            // "X" with generation "2" shows "X 2".
            if (toy.generation.isNotEmpty()) append(" " + toy.generation)
        }.toString()

        val battery = "${toy.batteryLevel}%"
        itemBinding.tvToyBattery.text = battery
        // The battery icon and text are both hidden when the level is 0 or below.
        itemBinding.ivToyBattery.isVisible = toy.batteryLevel > 0
        itemBinding.tvToyBattery.isVisible = toy.batteryLevel > 0
        // Maps the level to an icon step: 0 stays 0, otherwise level/10+1, so 45 gives 5 and 100
        // gives 11.
        val batteryIcon = ToyIconHelper.getBatteryIcon(if (toy.batteryLevel == 0) 0 else toy.batteryLevel / 10 + 1)
        itemBinding.ivToyBattery.setImageResource(batteryIcon)
        val signalIcon = ToyIconHelper.getSignalIcon(toy.rssi)
        itemBinding.ivToyRssi.setImageResource(signalIcon)

        val checkIcon = if (toy.isControlLink) {
            R.mipmap.icon_toy_checked
        } else {
            R.mipmap.icon_toy_uncheck
        }
        itemBinding.ivToyCheck.setImageResource(checkIcon)
        val toyIcon = ToysHelper.createToyDrawable(toy, true)
        itemBinding.ivToyIcon.setImageDrawable(toyIcon)
    }
}
