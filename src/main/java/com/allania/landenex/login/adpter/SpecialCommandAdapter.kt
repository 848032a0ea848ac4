/*
 * Binds each command entry into the item_special_command layout. Each row gets an icon chosen by
 * command type and a detail line showing one of four things: a clear-all notice, a level range, a
 * time range or a single reaction time. Values judged invalid use colour #FF2D89 instead of
 * #FFFFFF, decided by validity flags on the data object or by checks on the parsed numbers. Taps
 * on the enable switch are reported as child clicks by the base adapter.
 */
package com.allania.landenex.login.adpter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.brvah.a
import com.allania.landenex.login.R
import com.allania.landenex.login.databinding.ItemSpecialCommandBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.setDrawableStart
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.utils.spannable.applySpan
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.common.widget.BaseViewHolderEx

class SpecialCommandAdapter(private val layoutMode: Int) : BaseQuickAdapter<SpecialDataBean, BaseViewHolderEx>(
    R.layout.item_special_command,
    null
) {
    init {
        // Registering the switch icon here lets taps on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.iv_pattern_enable)
    }

    override fun convert(holder: BaseViewHolderEx, item: SpecialDataBean) {
        val viewHolderEx: BaseViewHolderEx = holder
        val renderItem: SpecialDataBean = item
        // The destructuring depends on the property order of the obj data class. Positions one to
        // three are taken as time, tokens and type, and positions nine and ten as the level
        // bounds, so reordering that class would silently rebind these names.
        val (time, tokens, commandType, _, _, _, _, _, levelBegin, levelEnd) = renderItem.obj
        val itemBindingTemp =
            viewHolderEx.a(ItemSpecialCommandBinding::bind)

        // layout mode 1 hides the enable switch
        if (this@SpecialCommandAdapter.layoutMode == 1) {
            itemBindingTemp.patternEnableIcon.invisible()
        } else {
            itemBindingTemp.patternEnableIcon.visible()
        }
        itemBindingTemp.patternEnableIcon.setImageResource(if (renderItem.enable) R.drawable.item_list_switch_on else R.drawable.item_list_switch_off)
        val patternNameByType: String? = AutoSaveHelper.getPatternNameByType(commandType)
        itemBindingTemp.commandText.text = patternNameByType
        itemBindingTemp.tokenText.setDrawableStart(R.mipmap.rule_coin)
        itemBindingTemp.tokenText.text = tokens
        // The token count is coloured only by the precomputed isTokensValid flag, not by parsing
        // the text here.
        itemBindingTemp.tokenText.setTextColor(Color.parseColor(if (renderItem.obj.isTokensValid) "#FFFFFF" else "#FF2D89"))
        // A second state signal is set through the image level: 0 when enabled, 1 when disabled.
        itemBindingTemp.patternEnableIcon.setImageLevel(if (renderItem.enable) 0 else 1)

        // -1 marks types without a dedicated icon, and for those setImageResource is skipped.
        val patternIcon = when (commandType) {
            CommandType.EARTHQUAKE.type -> R.mipmap.icon_earthquake
            CommandType.FIREWORKS.type -> R.mipmap.icon_fireworks
            CommandType.WAVE.type -> R.mipmap.icon_wave_pattern
            CommandType.PULSE.type -> R.mipmap.icon_pulse_pattern
            CommandType.RANDOM.type -> R.mipmap.icon_random_level
            CommandType.RANDOM_TIME.type -> R.mipmap.icon_random_time
            else -> -1
        }

        if (patternIcon != -1) {
            itemBindingTemp.patternModelIcon.setImageResource(patternIcon)
        }
        // Exactly one of the four branches below runs. Each one sets the visibility of the
        // reaction text, the clear notice and the vibration icon, so a recycled view keeps nothing
        // from an earlier row.
        val isClear = commandType == CommandType.CLEAR.type
        val commandReactionTime = itemBindingTemp.reactionTimeText
        val vibrationsIcon = itemBindingTemp.vibrationsIcon
        val removeAllPendingText = itemBindingTemp.removeAllPendingText

        if (isClear) {
            commandReactionTime.gone()
            removeAllPendingText.visible()
            vibrationsIcon.gone()
        } else if (commandType == CommandType.RANDOM.type) {
            commandReactionTime.visible()
            removeAllPendingText.gone()
            vibrationsIcon.gone()
            // For example, levelBegin 3 and levelEnd 7 give the rules_level text followed by " 3 -
            // 7", and each number is highlighted by its own validity flag.
            val levelString =
                context.getString(R.string.rules_level) + " " + levelBegin + " - " + levelEnd
            commandReactionTime.text =
                levelString.applySpan(levelBegin.toString()) {
                    HighlightSpan(if (renderItem.obj.isLevelBeginValid) "#FFFFFF" else "#FF2D89")
                }.applySpan(levelEnd.toString()) {
                    HighlightSpan(if (renderItem.obj.isLevelEndValid) "#FFFFFF" else "#FF2D89")
                }
            commandReactionTime.setDrawableStart(R.mipmap.rule_level)

        } else if (commandType == CommandType.RANDOM_TIME.type) {
            commandReactionTime.visible()
            removeAllPendingText.gone()
            vibrationsIcon.gone()
            commandReactionTime.setDrawableStart(R.mipmap.rule_time)

            // Missing or non-numeric times become 0, which then fails the positivity checks below
            // and is shown in #FF2D89.
            val minTime = renderItem.obj.minTime?.toIntOrNull() ?: 0;
            val maxTime = renderItem.obj.maxTime?.toIntOrNull() ?: 0;

            val minMaxTime = "$minTime - $maxTime"
            commandReactionTime.text = minMaxTime.applySpan(minTime.toString()) {
                // The maximum counts as valid only when it is positive and strictly above the
                // minimum. For example, min 5 and max 3 show 5 in #FFFFFF and 3 in #FF2D89.
                HighlightSpan(if (minTime > 0) "#FFFFFF" else "#FF2D89")
            }.applySpan(maxTime.toString()) {
                HighlightSpan(
                    if (maxTime > 0 && maxTime > minTime) "#FFFFFF" else "#FF2D89"
                )
            }

        } else {
            // Every other type, including EARTHQUAKE, FIREWORKS, WAVE and PULSE, lands here. A
            // time of "4" shows "4" plus the common_sec text with 4 in #FFFFFF, while a zero or
            // unparsable time is shown in #FF2D89.
            commandReactionTime.visible()
            removeAllPendingText.gone()
            vibrationsIcon.gone()
            commandReactionTime.text =
                "$time ${context.getString(R.string.common_sec)}".applySpan(
                    time.toString()
                ) { HighlightSpan(if ((time?.toIntOrNull() ?: 0) > 0) "#FFFFFF" else "#FF2D89") }
            commandReactionTime.setDrawableStart(R.mipmap.rule_time)
        }
    }
}
