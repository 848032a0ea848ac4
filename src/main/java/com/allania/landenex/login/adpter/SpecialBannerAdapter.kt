/*
 * Fills one banner page per special command. The tokens field is always shown, followed by a level
 * range for random commands, a min/max time pair for random-time commands, or a single time for
 * the rest. Each edit changes the item's obj in place and puts the item back into specialDataMap
 * keyed by obj.type. The level range is chosen in a two-column picker built from levelCache.
 */
package com.allania.landenex.login.adpter

import android.content.Context
import androidx.core.view.isVisible
import com.allania.landenex.login.EditRulesView
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.SpecialBannerBinding
import com.allania.landenex.login.ui.dialog.PickerLevelDialog
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.formatLevelName
import com.cylalia.buzzee.common.ktx.levelCache
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.jaaksi.pickerview.picker.OptionPicker

/**
 * Banner pages for the special commands; edits write back into specialDataMap under the command's type.
 */
class SpecialBannerAdapter(
    val context: Context,
    val specialDataMap: LinkedHashMap<String, SpecialDataBean>
) : BaseBannerAdapter<SpecialDataBean>() {

    /**
     * Binds the page view that was inflated from the layout c returns, so nothing is inflated
     * here.
     */
    override fun b(holder: BaseViewHolder, item: SpecialDataBean, position: Int) {
        val binding = SpecialBannerBinding.bind(holder.itemView)
        val obj = item.obj
        // Shared write-back. It stores the item under its type again, so an item not yet in the
        // map gets added.
        val update = { specialDataMap[obj.type] = item }
        // Zero tokens is stored as an empty string, not as "0".
        binding.erTipAmount.initLabel(context.getString(R.string.data_tokens), obj.tokens, EditRulesView.LabelType.TOKEN,
            onTextChanged = { amount, _ -> obj.tokens = if (amount == 0) "" else amount.toString(); update() })
        binding.erTipAmount.setDataValidState(obj.isTokensValid)
        val isRandom = obj.type == CommandType.RANDOM.type
        val isRandomTime = obj.type == CommandType.RANDOM_TIME.type
        // Exactly one of the three sections is shown, and the vibration-strength row is always
        // hidden on these pages.
        binding.llRandomLevel.isVisible = isRandom
        binding.llReactionTime.isVisible = isRandomTime
        binding.erSetReaction.isVisible = !isRandom && !isRandomTime
        binding.llVibrationStrength.isVisible = false
        when {
            isRandom -> {
                val pick = { showLevelPicker(binding, item, position) }
                // Levels are stored one-based, but formatLevelName takes a zero-based index, so
                // levelBegin "3" shows the name at index 2. A missing or non-numeric value falls
                // back to level 1, which is index 0.
                binding.erRandomLevelFrom.initLabel(context.getString(R.string.rules_level), formatLevelName((obj.levelBegin?.toIntOrNull() ?: 1) - 1), EditRulesView.LabelType.SPINNER, onClick = pick)
                binding.erRandomLevelTo.initLabel("", formatLevelName((obj.levelEnd?.toIntOrNull() ?: 1) - 1), EditRulesView.LabelType.SPINNER, onClick = pick)
                binding.erRandomLevelFrom.setDataValidState(obj.isLevelBeginValid)
                binding.erRandomLevelTo.setDataValidState(obj.isLevelEndValid)
            }
            isRandomTime -> {
                binding.erReactionTimeFrom.initLabel(context.getString(R.string.rules_setting_vibration_time), obj.minTime.orEmpty(), EditRulesView.LabelType.SEC,
                    onTextChanged = { sec, _ -> obj.minTime = sec.toString(); update() })
                binding.erReactionTimeTo.initLabel("", obj.maxTime.orEmpty(), EditRulesView.LabelType.SEC,
                    onTextChanged = { sec, _ -> obj.maxTime = sec.toString(); update() })
                binding.erReactionTimeFrom.setDataValidState(obj.isMinTimeValid)
                binding.erReactionTimeTo.setDataValidState(obj.isMaxTimeValid)
            }
            else -> {
                // Here zero seconds clears the time, whereas the random-time bounds above store
                // "0".
                binding.erSetReaction.initLabel(context.getString(R.string.rules_setting_vibration_time), obj.time.orEmpty(), EditRulesView.LabelType.SEC,
                    onTextChanged = { sec, _ -> obj.time = if (sec == 0) "" else sec.toString(); update() })
                binding.erSetReaction.setDataValidState(obj.isTimeValid)
            }
        }
    }

    /** Picks the random command's level range (from, to) among the basic levels in a bottom sheet. */
    private fun showLevelPicker(binding: SpecialBannerBinding, item: SpecialDataBean, position: Int) {
        // At least one level is offered even when levelCache is empty.
        val count = levelCache.size.coerceAtLeast(1)
        // Each "from" option lists only the levels from itself upward as "to", so the end is never
        // below the begin. With three levels, from 2 offers 2 and 3.
        val options = (1..count).map { from ->
            LevelFromInfo(formatLevelName(from - 1), from, (from..count).map { LevelToInfo(formatLevelName(it - 1), it) }.toMutableList())
        }
        // The callback shows the chosen names on both labels and stores the item under its type
        // again. The same item is also handed to LevelPickerListener.
        val picker = OptionPicker.Builder(context, 2, LevelPickerListener(this, item, { levelBegin, levelEnd, _, _ ->
            binding.erRandomLevelFrom.setLevelValue(levelBegin)
            binding.erRandomLevelTo.setLevelValue(levelEnd)
            specialDataMap[item.obj.type] = item
        }, position)).setInterceptor(DispatchListener(this, 0)).dialog(PickerLevelDialog(context)).create()
        picker.setData(options)
        // Preselects the current range with the same one-based-to-index conversion as the labels,
        // so the picker opens on what the page shows.
        picker.setSelectedWithValues(formatLevelName((item.obj.levelBegin?.toIntOrNull() ?: 1) - 1), formatLevelName((item.obj.levelEnd?.toIntOrNull() ?: 1) - 1))
        picker.show()
    }

    /**
     * Every page inflates this layout.
     */
    override fun c(): Int = R.layout.special_banner
}
