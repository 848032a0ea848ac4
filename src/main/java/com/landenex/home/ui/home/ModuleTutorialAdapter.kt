/*
 * Binds a mixed list of TutorialData and chooses the layout by itemType. init registers both
 * layouts and forwards clicks to onItemClick, and convert fills either the section title or the
 * tile's title and cover.
 */
package com.landenex.home.ui.home

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.landenex.home.R
import com.landenex.home.databinding.ItemHomeSectionBinding
import com.landenex.home.databinding.ItemModuleTutorialBinding

/** The tutorial grid: a full-width "more" row (itemType 5) and article tiles with cover and title (itemType 6). */
class ModuleTutorialAdapter : BaseMultiItemQuickAdapter<TutorialData, BaseViewHolder>() {

    /** Called with the clicked tile and its view, unless a caller sets its own item click listener. */
    var onItemClick: (TutorialData, View) -> Unit = { _, _ -> }

    init {
        addItemType(5, R.layout.item_home_section)
        addItemType(6, R.layout.item_module_tutorial)
        // The position indexes the adapter's current data, so the callback gets the clicked item
        // and its view.
        setOnItemClickListener { _, view, position -> onItemClick(data[position], view) }
    }

    override fun convert(holder: BaseViewHolder, item: TutorialData) {
        // Any itemType other than 5 takes the tile branch.
        if (item.itemType == 5) {
            holder.getBinding(ItemHomeSectionBinding::bind).section.text = item.title
        } else {
            holder.getBinding(ItemModuleTutorialBinding::bind).apply {
                tvTitle.text = item.title
                // Glide loads the cover string into the tile's image view.
                Glide.with(ivCover).load(item.cover).into(ivCover)
            }
        }
    }
}
