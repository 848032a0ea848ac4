/*
 * Binds search results for platform keywords, one row per matched keyword alias, and marks rows
 * for platforms already present in the supplied map, keyed by platform name. Each bind looks up
 * the map afresh, so a refreshed adapter reflects entries added to the map after construction.
 */
package com.allania.landenex.ui.dialog.searchplatform

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemSearchPlatformBinding
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import java.util.LinkedHashMap

class KeywordPlatformAdapter(hasAddedPlatformMap: LinkedHashMap<String, PlatformInfo>) :
    BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_search_platform) {
    /**
     * Holds the caller's map itself rather than a copy, so later insertions into it show up on the
     * next bind.
     */
    val addedPlatformMap: Map<String, PlatformInfo> = hasAddedPlatformMap

    override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
        holder.getBinding(ItemSearchPlatformBinding::bind).apply {
            val targetPlatform = addedPlatformMap[item.platformName]
            tvAdded.isVisible = targetPlatform?.platformName == item.platformName
            val platformIcon = PlatformHelper.getPlatformIcon(item.platformName)
            tvSearchKey.text = item.vestDomainName
            ivPlatformLogo.run {
                // An icon id of -1 means the platform has no icon, so the logo is hidden instead
                // of set.
                platformIcon.takeIf { it != -1 }?.let { show(); setBackgroundResource(platformIcon) } ?: hide()
                // Only the row whose alias equals the platform name itself keeps a visible logo;
                // other aliases of that platform leave the space blank.
                isInvisible = item.vestDomainName != item.platformName
            }
            // The marker is visible only when the added entry for this platform has the same alias
            // as this row; a missing entry compares null and stays invisible.
            tvAdded.isInvisible = item.vestDomainName != targetPlatform?.vestDomainName
        }
    }
}
