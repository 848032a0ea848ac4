/*
 * Turns a list of SettingMoreData into item_setting_more rows, and convert puts each item's name
 * and icon on a single text view.
 */
package com.landenex.home.ui.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.landenex.home.R
import com.landenex.home.databinding.ItemSettingMoreBinding
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds

class SettingMoreAdapter :
    BaseQuickAdapter<SettingMoreData, BaseViewHolder>(R.layout.item_setting_more) {
    override fun convert(holder: BaseViewHolder, item: SettingMoreData) {
        // Convert runs each time a row is bound, so a reused holder always gets the new item's
        // text and drawable.
        holder.getBinding(ItemSettingMoreBinding::bind).apply {
            tvItemName.text = item.name
            tvItemName.setDrawablesIntrinsicBounds(0, item.icon, 0)
        }


    }


}
