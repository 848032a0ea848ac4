/*
 * Renders rule details into the live-stream screen, given both possible data objects and a flag
 * that picks which one applies. Visibility of the rule row is decided first from newText, whatever
 * the data. Special rules are destructured, and their action id selects one of four display modes
 * for the reaction-time text and icon. Basic rules show a tip range, a parsed time and a level
 * icon. When the chosen data object is null, only the row visibility changes.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.btservice.PatternsHelper
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.setCompoundDrawable
import com.cylalia.buzzee.common.ktx.setTextAnimated
import com.cylalia.buzzee.common.ktx.showView

internal class RuleShowCallback(
    private val newText: Int,
    private val binding: FragmentLiveStreamNextBinding,
    private val fragment: LiveStreamNextFragment
) :
    (BasicLevelData?, SpecialDataBean?, Boolean, Int) -> Unit {
    override fun invoke(
        basicLevelData: BasicLevelData?,
        specialDataBean: SpecialDataBean?,
        isSpecial: Boolean,
        version: Int
    ) {
        // A newText above zero shows the rule row, while zero or negative hides it.
        if (newText > 0) {
            binding.llRule.showView()
        } else {
            binding.llRule.hideView()
        }
        if (isSpecial) {
            // Special rules are shown through the fragment's own binding
            val fragmentBinding = fragment.binding
            specialDataBean?.obj?.let { obj ->
                val (time, level, actionId, _, _, _, actionLevel, finalLevel, endLevel, endLevelBegin) = obj
                fragmentBinding.root.findViewById<android.widget.TextView>(R.id.tv_tip_tokens).text = level
                // The time is parsed to an int: "12" shows 12, while null or "abc" shows 0.
                fragmentBinding.tvReactionTime.setTextAnimated((time?.toIntOrNull() ?: 0).toString(), true)
                val iconId = PatternsHelper.getIconRes(actionId)
                // When getIconRes returns -1, the previous image is left in place.
                if (iconId != -1) {
                    fragmentBinding.ivVibrations.setImageResource(iconId)
                }
                // The CLEAR action hides both views, and every other action shows them.
                if (actionId == CommandType.CLEAR.type) {
                    fragmentBinding.tvReactionTime.hideView()
                    fragmentBinding.ivVibrations.hideView()
                } else {
                    if (actionId == CommandType.RANDOM.type) {
                        fragmentBinding.tvReactionTime.showView()
                        fragmentBinding.ivVibrations.showView()
                        val text =
                            "${application.getString(R.string.rules_level)} $endLevel - $endLevelBegin"
                        fragmentBinding.tvReactionTime.text = text
                        fragmentBinding.tvReactionTime.setCompoundDrawable(R.mipmap.rule_level)
                    } else if (actionId == CommandType.RANDOM_TIME.type) {
                        fragmentBinding.tvReactionTime.showView()
                        fragmentBinding.ivVibrations.showView()
                        // RANDOM_TIME shows finalLevel then actionLevel with the time icon.
                        val text = "$finalLevel - $actionLevel"
                        fragmentBinding.tvReactionTime.setTextAnimated(text, true)
                        fragmentBinding.tvReactionTime.setCompoundDrawable(R.mipmap.ic_nav_time)
                    } else {
                        fragmentBinding.tvReactionTime.showView()
                        fragmentBinding.ivVibrations.showView()
                        // Here time is shown unparsed, so a null time renders as the text null.
                        fragmentBinding.tvReactionTime.setTextAnimated(time.toString(), true)
                        fragmentBinding.tvReactionTime.setCompoundDrawable(R.mipmap.ic_nav_time)
                    }
                }
            }
        } else {
            // This branch uses the passed binding, not fragment.binding. The tip begin defaults to
            // 0 and the end falls back to the infinity string, so "5" and null give "5 - ∞ text".
            basicLevelData?.let { bean ->
                binding.root.findViewById<android.widget.TextView>(R.id.tv_tip_tokens).text =
                    "${bean.tipBegin?.toIntOrNull() ?: 0} - ${bean.tipEnd?.toIntOrNull() ?: fragment.getString(
                        R.string.rules_infinity
                    )}"
                binding.tvReactionTime.setTextAnimated((bean.time?.toIntOrNull() ?: 0).toString(), true)
                // The level icon is chosen from bean.v.
                binding.ivVibrations.setImageResource(AutoSaveHelper.getRuleLevelIcon(bean.v))
            }
        }
    }
}
