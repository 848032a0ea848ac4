/*
 * Wraps a MaskPlatformView as a no-argument function, so calling it hides that view.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.ui.widget.MaskPlatformView
import com.cylalia.buzzee.common.ktx.hide

/**
 * 隐藏 [MaskPlatformView] 的回调。
 */
class HideMaskAction(
    private val view: MaskPlatformView,
) : () -> Unit {
    override fun invoke() {
        view.hide()
    }
}
