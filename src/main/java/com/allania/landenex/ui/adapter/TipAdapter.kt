/*
 * Binds tip entries into item_viewer rows, showing each tipper's name in its own color and the
 * token count with a singular or plural label. Tapping a row forwards that row's entry to
 * itemClickListener.
 */
package com.allania.landenex.ui.adapter

import android.app.Application
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemViewerBinding
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.wear_data.web.TipList
import java.text.NumberFormat
import java.util.Locale

class TipAdapter : BaseQuickAdapter<TipList.TipBean, BaseViewHolder>(R.layout.item_viewer) {
    /** Called with the tipper of a tapped row. */
    var itemClickListener: ((TipList.TipBean?) -> Unit)? = null

    init {
        // getOrNull gives the listener null instead of throwing when the position is outside data.
        setOnItemClickListener { _, _, position -> itemClickListener?.invoke(data.getOrNull(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: TipList.TipBean) {
        val binding = holder.getBinding(ItemViewerBinding::bind)
        binding.tvViewerName.text = item.userName
        // A null or empty nameColor falls back to #50FFFFFF. Any other value is passed to
        // Color.parseColor unchanged, and that call throws IllegalArgumentException when it can't
        // parse the value.
        binding.tvViewerName.setTextColor(
            if (item.nameColor.isNullOrEmpty()) {
                Color.parseColor("#50FFFFFF")
            } else {
                Color.parseColor((item.nameColor ?: "").ifEmpty { "#50FFFFFF" })
            }
        )
        // 0 and 1 take the singular string and any other count takes the plural. The numbers are
        // formatted with US grouping, so 1200 becomes "1,200".
        binding.tvTipTokens.text = if (item.tokens == 0 || item.tokens == 1) {
            "${NumberFormat.getNumberInstance(Locale.US).format(item.tokens)} ${getApplication().getString(R.string.data_token)}"
        } else "${NumberFormat.getNumberInstance(Locale.US).format(item.tokens)} ${getApplication().getString(R.string.data_tokens)}"
    }

}
