/*
 * Binds one portrait banner page of a rule: icons of the connected toys, then a level or pattern
 * icon with token and time text. A page with an empty type is a level rule, showing a token range
 * and a reaction time. A non-empty type selects one of six command kinds, each with its own icon
 * and time or level text. The toy list is read from DbToyManager on every bind, so each page shows
 * the toys connected at the moment it is bound.
 */
package com.allania.landenex.ui.adapter

import android.content.Context
import com.allania.landenex.R
import com.allania.landenex.databinding.LayoutRulesBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.setReactionTime
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.toy.ToysHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class RulesPanelBannerPortraitAdapter(val context: Context) : BaseBannerAdapter<RulesPanel>() {
  // layout of one banner page
  override fun c() = R.layout.layout_rules

  // binds one banner page
  override fun b(holder: BaseViewHolder, data: RulesPanel, position: Int) {
    val binding = LayoutRulesBinding.bind(holder.itemView)
    val toys = DbToyManager.getConnectedToys()
    if (toys.isNotEmpty()) {
      // Only the first two connected toys get icons, and any further toys are not shown.
      if (toys.size == 1) {
        binding.toysIcon.show()
        binding.toys2Icon.hide()
        val icon = ToysHelper.createToyDrawable(toys[0],true)
        binding.toysIcon.setImageDrawable(icon)

      } else {
        binding.toysIcon.show()
        binding.toys2Icon.show()
        val icon = ToysHelper.createToyDrawable(toys[0],true)
        binding.toysIcon.setImageDrawable(icon)
        val icon2 = ToysHelper.createToyDrawable(toys[1],true)
        binding.toys2Icon.setImageDrawable(icon2)
      }
    } else {
      binding.toysIcon.hide()
      binding.toys2Icon.hide()
    }
    if (data.type.isEmpty()) {
      // A level of 0 leaves the icon as it was.
      if (data.v != 0) {
        binding.vibeLevelIcon.setImageResource(AutoSaveHelper.getRuleLevelIcon(data.v))
      }
      // The range form is used only when tokensEnd is non-empty. Begin "10" with end "20" gives
      // "10 - 20", while a null or empty end gives "≥10".
      binding.tipTokensText.text =
              "${data.tokensBegin ?: ""} - ${data.tokensEnd ?: ""}".takeIf { (data.tokensEnd ?: "").isNotEmpty() } ?: "≥${data.tokensBegin ?: ""}"
      val time = data.time ?: ""
      binding.reactionTimeText.setReactionTime(time, false)
      binding.reactionTimeText.setReactionTime(time, true)

    } else {
      // Command rules show tokens as a ready-made string rather than a range.
      binding.tipTokensText.text = data.tokens
      // A type that matches none of these branches updates only the tokens text.
      when (data.type) {
        CommandType.EARTHQUAKE.type -> {
          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_earthquake)
          val time = data.time.toString()
          binding.reactionTimeText.setReactionTime(time,false)
        }

        CommandType.WAVE.type -> {
          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_wave_pattern)
          val time = data.time.toString()
          binding.reactionTimeText.setReactionTime(time,false)
        }

        CommandType.PULSE.type -> {
          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_pulse_pattern)
          val time = data.time.toString()
          binding.reactionTimeText.setReactionTime(time,false)
        }

        CommandType.FIREWORKS.type -> {
          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_fireworks)
          val time = data.time.toString()
          binding.reactionTimeText.setReactionTime(time,false)
        }

        // RANDOM writes plain text instead of calling setReactionTime: the rules_level string
        // followed by the level range. For example, levels 2 and 5 give the label then "2 - 5".
        CommandType.RANDOM.type -> {
          val text = "${context.getString(com.allania.landenex.login.R.string.rules_level)} ${data.levelBegin} - ${data.levelEnd}"
          binding.reactionTimeText.text = text

          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_random_level)
        }

        CommandType.RANDOM_TIME.type -> {
          // The minimum and maximum times are joined into one string, such as "3 - 8", before
          // being passed to setReactionTime.
          val text = "${data.minTime} - ${data.maxTime}"
          binding.reactionTimeText.setReactionTime(text,false)
          binding.vibeLevelIcon.setImageResource(R.mipmap.icon_random_time)
        }
      }
    }

  }
}
