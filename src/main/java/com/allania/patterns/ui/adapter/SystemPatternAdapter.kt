/*
 * Binds each Pattern item into a grid cell, choosing an image and a localized title from the
 * pattern's name. The name is lowercased with the root locale and matched against four fixed
 * names. The matching branch does two things: it appends the title text and yields the image
 * resource id. That id is loaded with Glide and the title is set on the text view.
 */
package com.allania.patterns.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.btservice.bean.Pattern
import com.allania.patterns.R
import com.allania.patterns.databinding.ItemSystemPatternBinding
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.stringRes
import java.util.Locale

class SystemPatternAdapter : BaseQuickAdapter<Pattern, BaseViewHolder>(R.layout.item_system_pattern) {
    override fun convert(holder: BaseViewHolder, item: Pattern) {
        LogKit.d("Pattern: ${JSONUtils.toJson2(item)}")

        val binding = holder.getBinding(ItemSystemPatternBinding::bind)
        // Stays empty unless one of the four named branches appends a title, so an unmatched name
        // shows blank text.
        val patternName = StringBuilder("")
        val imgRid: Int =
            when (item.name.lowercase(Locale.ROOT)) {
                "wave" -> {
                    patternName.append(stringRes(R.string.pattern_wave))
                    R.mipmap.wave_minepattern
                }

                "earthquake" -> {
                    patternName.append(stringRes(R.string.pattern_earthquake))
                    R.mipmap.earthquake_minepattern
                }

                "pulse" -> {
                    patternName.append(stringRes(R.string.pattern_pulse))
                    R.mipmap.pulse_mine_pattern
                }

                "fireworks" -> {
                    patternName.append(stringRes(R.string.pattern_fireworks))
                    R.mipmap.fireworks_minepattern
                }

                else -> {
                    // Any other name yields resource id 0 and no title, and that 0 is still passed
                    // to Glide below.
                    0
                }
            }
        Glide.with(context).load(imgRid).into(binding.ivSystemPattern)
        binding.tvSystemPattern.text = patternName.toString()
    }
}
