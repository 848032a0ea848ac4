/*
 * Binds one rule row with a level icon, a token range and a vibration time. All three are hidden
 * when the level v is not positive.
 */
package com.allania.landenex.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemRuleLandPanelBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.setVibeTime
import com.cylalia.buzzee.common.ktx.show

class RulesBasicPanelAdapter :
  BaseQuickAdapter<BasicLevelData, BaseViewHolder>(R.layout.item_rule_land_panel) {
  override fun convert(holder: BaseViewHolder, item: BasicLevelData) {
    val binding = holder.a(ItemRuleLandPanelBinding::bind)
    if (item.v > 0) {
      binding.ivPattern.setImageResource(AutoSaveHelper.getRuleLevelIcon(item.v))
      // An empty tipEnd means an open range. For example, tipBegin 50 with no end reads "≥50",
      // while 50 and 99 read "50 - 99".
      val tipsCount = if (item.tipEnd.isEmpty()) "≥${item.tipBegin}" else "${item.tipBegin} - ${item.tipEnd}"
      binding.tvToken.text = tipsCount
      var count = item.time
      binding.tvVibeTime.setVibeTime(count, false)
      binding.tvVibeTime.setVibeTime(count, true)
      binding.tvToken.show()
      binding.tvVibeTime.show()
      binding.ivPattern.show()
    } else {
      // All three views are hidden here because a reused holder may still show an earlier row's
      // values.
      binding.tvToken.hide()
      binding.tvVibeTime.hide()
      binding.ivPattern.hide()
    }
  }
}
