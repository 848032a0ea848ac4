/*
 * Binds each ToyProfile into an item_toys_small row: convert sets the battery bar from
 * batteryLevel, then picks the toy icon by connectType and builds the drawable with
 * createToyDrawable.
 */
package com.cylalia.buzzee.common.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.ItemToysSmallBinding
import com.cylalia.buzzee.common.ktx.createToyDrawable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ToySmallAdapter :
    BaseQuickAdapter<ToyProfile, BaseViewHolder>(R.layout.item_toys_small) {

    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        val binding = holder.a(ItemToysSmallBinding::bind)
        // 电量
        binding.progressBarBattery.setBatteryLevel(item.batteryLevel)
        // 图标
        when (item.connectType) {
            // Connect types 0, 1, 3 and 4 all build the drawable with false, and type 2 builds it
            // with true; any other value leaves ivToyIcon as the recycled row last had it.
            0, 1 -> binding.ivToyIcon.setImageDrawable(
                item.createToyDrawable(false)
            )

            3, 4 -> binding.ivToyIcon.setImageDrawable(
                item.createToyDrawable(false)
            )

            2 -> binding.ivToyIcon.setImageDrawable(
                item.createToyDrawable(true)
            )

            else -> {}
        }
    }

}
