/*
 * Binds the audience list: each row shows the viewer's name, tinted with their nameColor, and
 * their tips text.
 */
package com.allania.landenex.ui.chatbox.adapter

import android.graphics.Color
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemViewerBinding
import com.cylalia.buzzee.wear_data.user.Audience

@StabilityInferred(parameters = 1)
class ViewersAdapter : BaseQuickAdapter<Audience, BaseViewHolder>(R.layout.item_viewer) {
    override fun convert(
        holder: BaseViewHolder,
        item: Audience
    ) {
        val binding: ItemViewerBinding = holder.getBinding(ItemViewerBinding::bind)
        binding.tvViewerName.text = item.userName
        // A null, empty or malformed nameColor falls back to the same default color, because
        // getOrElse catches any string that Color.parseColor rejects.
        binding.tvViewerName.setTextColor(kotlin.runCatching {
            Color.parseColor(
                if (item.nameColor.isNullOrEmpty()) {
                    "#50FFFFFF"
                } else {
                    item.nameColor ?: ""
                }
            )
        }.getOrElse {
            Color.parseColor("#50FFFFFF")
        })
        // tips is assigned as-is, with no formatting.
        binding.tvTipTokens.text = item.tips
    }
}
