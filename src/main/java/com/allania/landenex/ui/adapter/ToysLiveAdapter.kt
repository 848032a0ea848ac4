/*
 * Binds toy profiles into item_toys_live rows. connectType picks the icon style, the state
 * drawable and whether the battery bar shows. The selection flag decides whether the state
 * drawable is visible. The row's trailing space is hidden only for the last row in landscape.
 */
package com.allania.landenex.ui.adapter

import android.content.res.Configuration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemToysLiveBinding
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ToysLiveAdapter : BaseQuickAdapter<ToyProfile, BaseViewHolder>(R.layout.item_toys_live) {

    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        val binding = holder.getBinding(ItemToysLiveBinding::bind)
        // The battery level is set for every row, even when the bar ends up invisible.
        binding.progressBarBattery.setBatteryLevel(item.batteryLevel)

        val connectType = item.connectType
        val ivToyIcon = binding.ivToyIcon
        val ivConnected = binding.ivConnected
        val progressBarBattery = binding.progressBarBattery
        // For connectType 0 the battery bar's visibility isn't set here, so a reused view keeps
        // its earlier state. A value outside 0 to 4 changes none of the three views.
        if (connectType != 0) {
            when (item.connectType) {
                1 -> {
                    ivToyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, false))
                    ivConnected.setImageResource(R.drawable.shape_offline_state)
                    progressBarBattery.invisible()
                }

                // Type 2 is the only case that draws the icon as connected and shows the battery
                // bar.
                2 -> {
                    progressBarBattery.visible()
                    ivConnected.setImageResource(R.drawable.shape_online_state)
                    ivToyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, true))
                }

                // Types 3 and 4 are bound exactly like type 1.
                3, 4 -> {
                    ivToyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, false))
                    ivConnected.setImageResource(R.drawable.shape_offline_state)
                    progressBarBattery.invisible()
                }
            }
        } else {
            ivToyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, false))
            ivConnected.setImageResource(R.drawable.shape_offline_state)
        }
        // ivConnected shows only for selected rows of type 1, 3 or 4. Type 2 therefore sets the
        // online drawable but never shows it.
        if (item.isSelected && (item.connectType == 1 || item.connectType == 3 || item.connectType == 4)) {
            ivConnected.visible()
        } else {
            ivConnected.invisible()
        }
        // The space is hidden only on the last row in landscape. If currentActivity() returns
        // null, the orientation check fails and the space stays visible.
        if (data.size - 1 == holder.bindingAdapterPosition && currentActivity()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.space.gone()
        } else {
            binding.space.visible()
        }
    }

}
