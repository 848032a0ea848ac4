/*
 * Binds ToyProfile items into search-result rows that show the name, a checked or unchecked mark
 * from isSelected, and the toy drawable. Only the check icon reports child clicks.
 */
package com.cylalia.buzzee.toy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.toy.databinding.ItemToysSearchBinding
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ToySearchAdapter : BaseQuickAdapter<ToyProfile, BaseViewHolder>(R.layout.item_toys_search) {
    init {
        addChildClickViewIds(R.id.iv_toy_check)
    }

    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        val binding = holder.getBinding { ItemToysSearchBinding.bind(it) }
        // A non-empty generation is added after one space, so name "A" with generation "2" shows
        // "A 2". An empty generation adds nothing.
        binding.nameText.text = item.name + if (item.generation.isNotEmpty()) {
            " ${item.generation}"
        } else ""
        val imageRes = if (item.isSelected) {
            R.mipmap.icon_toy_checked
        } else R.mipmap.icon_toy_uncheck
        binding.checkIcon.setImageResource(imageRes)
        binding.toyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, true))
    }
}
