/*
 * Toggles the platform list section in the nav-more fragment. It swaps the title's fold arrow and
 * animates the list's height.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentNavMoreBinding
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.utils.AnimationHelper

class TogglePlatformListAction(private val fragment: NavMoreFragment) : () -> Unit {
    override fun invoke() {
        // The parity of pendingCount selects the direction. At 0 the count is even, so the height
        // animates from platformHeight to 0; at 1 it animates from 0 back to platformHeight.
        val shouldExpand = fragment.pendingCount % 2 == 0
        val tvPlatformTitle = fragment.binding.tvPlatformTitle
        val i3 = R.mipmap.ic_setting_platform
        val i4 = if (shouldExpand) R.mipmap.ic_setting_fold_down else R.mipmap.ic_setting_fold_up
        tvPlatformTitle.setDrawablesIntrinsicBounds(i3, 0, i4)
        val startVal = if (shouldExpand) fragment.platformHeight else 0
        val endVal = if (shouldExpand) 0 else fragment.platformHeight
        val llPlatform = fragment.binding.llPlatform
        AnimationHelper.animateLayoutSize(
            view = llPlatform,
            startHeight = startVal,
            endHeight = endVal
        )
        // Incrementing the count flips its parity, so the next tap runs the opposite direction.
        fragment.pendingCount += 1
    }
}
