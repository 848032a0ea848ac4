/*
 * Binds each self-check row into the item_self_check layout. Every item is treated as a CheckData,
 * and its checkType picks one of two renderings. Title rows get bold, enlarged text and no status.
 * Content rows show the name, a status message, and an icon chosen by the numeric status.
 */
package com.landenex.home.ui.selfcheck

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.component.dxutilcode.lib.utils.SpanUtils
import com.dylanc.viewbinding.brvah.getBinding
import com.landenex.home.R
import com.landenex.home.databinding.ItemSelfCheckBinding
import com.landenex.home.ui.selfcheck.bean.CheckData
import com.landenex.home.ui.selfcheck.bean.CheckType
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.ktx.setGone
import com.cylalia.buzzee.common.ktx.setVisible

class SelfCheckAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_self_check) {
    override fun convert(holder: BaseViewHolder, item: Any) {

        // Items are typed Any, so any item that is not a CheckData throws ClassCastException here.
        val model = item as CheckData
        val binding= holder.getBinding(ItemSelfCheckBinding::bind)
        val checkName = model.name
        when (model.checkType) {
            CheckType.Title -> {
                SpanUtils.with(binding.tvCheckItem).apply {
                    append(checkName)
                    setBold()
                    // Title text is drawn at 1.3 times the view's font size, and create() applies
                    // the built span to tvCheckItem.
                    setFontProportion(1.3f)
                    create()
                }
                // Views are recycled, so a holder last used for a Content row would otherwise keep
                // its status text visible.
                binding.tvCheckStatus.setGone()
            }

            CheckType.Content -> {
                binding.tvCheckItem.text = checkName
                binding.tvCheckStatus.apply {
                    text = model.statusMsg
                    // This undoes the setGone from a recycled Title holder.
                    setVisible()
                    val status = model.status
                    // a status of -1 leaves the icon untouched
                    if (status != -1) {
                        // For example, status 0 maps to report_ok and 1 to report_error. Any other
                        // value except -1 passes -1 as the resource.
                        setDrawablesIntrinsicBounds(
                            when (status) {
                                0 -> R.mipmap.report_ok
                                1 -> R.mipmap.report_error
                                else -> -1
                            }
                        )
                    }
                }
            }
        }
    }
}
