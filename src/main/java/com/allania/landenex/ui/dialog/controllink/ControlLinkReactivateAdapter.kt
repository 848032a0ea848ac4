/*
 * Shows Reactivate rows with a title, an optional subtitle and a button text. The button is
 * registered for child clicks, so a listener set on this adapter receives its taps.
 */
package com.allania.landenex.ui.dialog.controllink

import android.annotation.SuppressLint
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemControlLinkReactivatedBinding

class ControlLinkReactivateAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_control_link_reactivated) {
    init {
        addChildClickViewIds(R.id.tv_reactivate)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any but must be Reactivate; any other type throws ClassCastException.
        val reactivate = item as Reactivate
        val itemBinding = holder.itemView.getBinding<ItemControlLinkReactivatedBinding>()
        itemBinding.apply {
            titleText.text = reactivate.title
            tvSubtitle.let {
                it.text = reactivate.subtitle
                // An empty subtitle collapses its view so it takes no space.
                it.isGone = reactivate.subtitle.isEmpty()
            }
            tvReactivate.text = reactivate.btnText
        }
    }
}
