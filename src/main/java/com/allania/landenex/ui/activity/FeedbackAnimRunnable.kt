/*
 * Toggles the feedback area of the end screen between two constraint sets with an animated
 * transition. It then flips the shared expand flag, saves it to MMKV and swaps the tips arrow icon
 * to match the new state.
 */
package com.allania.landenex.ui.activity

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.allania.landenex.R
import com.allania.landenex.databinding.ActivityLivingEndBinding
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.mmkv.MMKVStore
import kotlin.jvm.internal.Ref

class FeedbackAnimRunnable(
    private val binding: ActivityLivingEndBinding,
    private val isExpand: Ref.BooleanRef,
    private val constraintSetEnd: ConstraintSet,
    private val constraintSetStart: ConstraintSet,
    private val activity: LivingEndActivity
) : Runnable {
    override fun run() {
        TransitionManager.beginDelayedTransition(binding.motionLayout)
        // The flag is read before it is flipped, so when it is true the end set is applied and the
        // flag then becomes false.
        if (isExpand.element) {
            constraintSetEnd.applyTo(binding.motionLayout)
        } else {
            constraintSetStart.applyTo(binding.motionLayout)
        }
        isExpand.element = !isExpand.element
        MMKVStore.isFeedbackExpanded = isExpand.element
        activity.bindingDelegate.binding.tvTips.setDrawablesIntrinsicBounds(
            right = if (isExpand.element) R.mipmap.ic_setting_fold_up else R.mipmap.ic_setting_fold_down
        )
    }
}
