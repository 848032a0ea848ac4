/*
 * Callback that forwards vibe data to whichever rule panels are bound, passing false where the
 * logging effect passes true. The Boolean argument z is ignored.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.component.VibeData

internal class RtmpMainFragmentSideMainEffect2(private val fragment: RtmpMainFragment) : (VibeData, Boolean) -> Unit {

    override fun invoke(vibeData: VibeData, z: Boolean) {
        val rulePanelPortraitView = fragment.binding.rulePanelPortraitView
        if (rulePanelPortraitView != null) {
            rulePanelPortraitView.updateVibeData(vibeData, false)
        }
        val rulePanelLandView = fragment.binding.rulePanelLandView
        if (rulePanelLandView != null) {
            rulePanelLandView.updateVibeData(vibeData, false)
        }
    }
}
