/*
 * Expands or collapses the dialog's platform list on each call, and swaps the title icon to match.
 * The fragment's retryCount is the only state, and it is kept on the fragment between calls.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.utils.AnimationHelper

/**
 * 平台列表展开/折叠切换回调。
 *
 * 利用 [fragment] 的 `retryCount` 奇偶决定展开/折叠，切换 icon 并以动画过渡平台列表。
 * capture: fragment.retryCount, fragment.dialogHeight.
 */
class TogglePlatformAction(
    private val fragment: NavMoreDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // An even count means the list is open, so it animates from dialogHeight to 0. For
        // example, count 0 collapses and count 1 expands from 0 to dialogHeight.
        val isExpanded = fragment.retryCount % 2 == 0
        val start = if (isExpanded) fragment.dialogHeight else 0
        val end = if (isExpanded) 0 else fragment.dialogHeight
        fragment.binding.platformTitle.setDrawablesIntrinsicBounds(
            left = R.mipmap.ic_setting_platform,
            right =
                if (isExpanded) R.mipmap.ic_setting_fold_down
                else R.mipmap.ic_setting_fold_up,
        )
        AnimationHelper.animateLayoutSize(
            fragment.binding.platformListContainer,
            start,
            end,
        )
        // Incrementing after starting the animation flips the parity for the next call.
        fragment.retryCount++
    }
}
