/*
 * Binds each special command row in a list: the token text, plus a pattern icon and a time or
 * range label chosen by the command's type. Four fixed patterns show their duration, RANDOM shows
 * a level range and RANDOM_TIME shows a minimum-to-maximum time. A type matching none of these
 * sets neither icon nor label, so a recycled row keeps the previous item's.
 */
package com.allania.landenex.ui.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemSpecialRuleLandPanelBinding
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.setTextSafely

class RuleSpecialPanelAdapter :
    BaseQuickAdapter<SpecialDataBean, BaseViewHolder>(R.layout.item_special_rule_land_panel) {

    override fun convert(holder: BaseViewHolder, item: SpecialDataBean) {
        val binding = holder.a { ItemSpecialRuleLandPanelBinding.bind(it) }
        val data = item.obj
        binding.tvToken.text = data.tokens
        val key = data.type
        val tvVibeTime = binding.tvVibeTime
        val ivPattern = binding.ivPattern
        when (key) {
            CommandType.EARTHQUAKE.type -> {
                ivPattern.setImageResource(R.mipmap.icon_earthquake)
                setTextSafely(tvVibeTime, data.time.toString(), false)
            }

            CommandType.FIREWORKS.type -> {
                ivPattern.setImageResource(R.mipmap.icon_fireworks)
                setTextSafely(tvVibeTime, data.time.toString(), false)
            }

            CommandType.WAVE.type -> {
                ivPattern.setImageResource(R.mipmap.icon_wave_pattern)
                setTextSafely(tvVibeTime, data.time.toString(), false)
            }

            CommandType.PULSE.type -> {
                ivPattern.setImageResource(R.mipmap.icon_pulse_pattern)
                setTextSafely(tvVibeTime, data.time.toString(), false)
            }

            // The label resource is followed by the level range, e.g. levelBegin 2 and levelEnd 7
            // append "2 - 7"; this text is set directly rather than through setTextSafely.
            CommandType.RANDOM.type -> {
                val time = context.getString(com.allania.landenex.login.R.string.rules_level) +
                        data.levelBegin + " - " + data.levelEnd
                tvVibeTime.text = time
                ivPattern.setImageResource(R.mipmap.icon_random_level)
            }

            CommandType.RANDOM_TIME.type -> {
                // Minimum comes first, e.g. minTime 5 and maxTime 30 give "5 - 30".
                val times ="${data.minTime} - ${data.maxTime}"
                setTextSafely(tvVibeTime, times, false)
                ivPattern.setImageResource(R.mipmap.icon_random_time)
            }
        }
    }
}
