/*
 * Shows each supported platform as just its logo, set from the item's localLogo drawable resource
 * on every bind.
 */
package com.allania.landenex.ui.dialog.searchplatform

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemSupportPlatformBinding
import com.cylalia.buzzee.common.entity.PlatformInfo

class SupportPlatformAdapter :
    BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_support_platform) {
    override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
        holder.getBinding(ItemSupportPlatformBinding::bind).ivPlatformLogo.setImageResource(item.localLogo)
    }
}
