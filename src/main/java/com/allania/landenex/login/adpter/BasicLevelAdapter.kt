/*
 * Binds each level row of a swipeable list. It numbers rows from their adapter position and shows
 * the tip range and reaction time. Each number is colored by its validity flag, and the icon is
 * set from AutoSaveHelper by the item's v value.
 */
package com.allania.landenex.login.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ItemBasicLevelBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.utils.spannable.applySpan
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.common.widget.BaseViewHolderEx

class BasicLevelAdapter : BaseQuickAdapter<BasicLevelData, BaseViewHolderEx>(R.layout.item_basic_level) {

    init {
        // Registers these ids so the host's child-click listener receives taps on the row body and
        // the delete view.
        addChildClickViewIds(R.id.container, R.id.fl_delete)
    }

    override fun convert(holder: BaseViewHolderEx, item: BasicLevelData) {
        val binding = holder.getBinding(ItemBasicLevelBinding::bind)
        // When only one item exists, swiping is turned off for that row.
        if (data.size == 1) {
            binding.swipeMenu.setSwipeEnable(false)
        } else {
            binding.swipeMenu.setSwipeEnable(true)
        }
        // The adapter position is zero-based, so the first row shows 1.
        val newPosition = holder.bindingAdapterPosition + 1

        val title = """
            $newPosition
        """.trimIndent()
        binding.levelText.text = title
        // Unparseable text falls back to 0, so "abc" is shown as 0.
        val tipBegin = item.tipBegin.toIntOrNull() ?: 0
        val tipEnd = item.tipEnd.toIntOrNull() ?: 0
        val time = item.time.toIntOrNull() ?: 0


        val tipBeginStr = tipBegin.toString()

        // The last level shows infinity when no upper tip bound is set
        val tipEndStr = if (holder.adapterPosition == data.size - 1) {
            if (item.tipEnd.toIntOrNull() == null) {
                context.getString(R.string.rules_infinity)
            } else {
                tipEnd.toString()
            }
        } else {
            tipEnd.toString()
        }

        // Each number is highlighted white when its flag is valid and pink when it is not.
        binding.tipTokensText.text = ("$tipBeginStr - $tipEndStr").applySpan(
            tipBeginStr
        ) {
            HighlightSpan(if (item.isTipBeginValid) "#FFFFFF" else "#FF2D89")
        }.applySpan(
            tipEndStr
        ) {
            HighlightSpan(if (item.isTipEndValid) "#FFFFFF" else "#FF2D89")
        }

        binding.reactionTimeText.text =
            ("$time ${context.getString(R.string.common_sec)}").applySpan(time.toString()) {
                HighlightSpan(if (item.isTimeValid) "#FFFFFF" else "#FF2D89")
            }
        val icon = AutoSaveHelper.getRuleLevelIcon(item.v)
        binding.vibrationsIcon.setImageResource(icon)
    }
}
