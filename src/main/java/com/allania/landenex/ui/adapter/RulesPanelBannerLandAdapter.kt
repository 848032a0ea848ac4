package com.allania.landenex.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.allania.landenex.R
import com.allania.landenex.databinding.LayoutRulesLandNewBinding
import com.cylalia.buzzee.common.bean.RulesPanelLand
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Each page's list gets an inner adapter of its own, so binding a page leaves the other pages' rows.
 */
class RulesPanelBannerLandAdapter(val rulesPanelAdapter: RulesBasicPanelAdapter) : BaseBannerAdapter<RulesPanelLand>() {
  // layout of one banner page
  override fun c() = R.layout.layout_rules_land_new

  // binds one banner page
  override fun b(holder: BaseViewHolder, data: RulesPanelLand, position: Int) {
    val binding = LayoutRulesLandNewBinding.bind(holder.itemView);
    binding.rulesList.let {
      // A new layout manager is set on each bind, dropping the list's scroll position.
      it.layoutManager = LinearLayoutManager(it.context)
      // This page's rows go into an adapter of its own.
      it.adapter = RulesBasicPanelAdapter().apply { setList(data.datas) }
    }

  }
}
