package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.ui.widget.MaskPlatformView
import com.cylalia.buzzee.common.ktx.hideView

/**
 * Hides the given mask view when invoked.
 */
class HideMaskAction(private val view: MaskPlatformView) : () -> Unit {
    override fun invoke() {
        view.hideView()
    }
}
