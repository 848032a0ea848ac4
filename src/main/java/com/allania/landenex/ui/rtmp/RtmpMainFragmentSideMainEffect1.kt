/*
 * Callback that logs incoming vibe data as JSON and passes it, with the flag true, to the portrait
 * and landscape rule panels.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.component.VibeData
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson

internal class RtmpMainFragmentSideMainEffect1(private val fragment: RtmpMainFragment) : (VibeData) -> Unit {

    override fun invoke(vibeData: VibeData) {
        LogKit.forest.d("onToyVibe Toy OnToyVibeEvent  --> vibeData: " + vibeData.toJson())
        val rulePanelPortraitView = fragment.binding.rulePanelPortraitView
        // Each panel is updated only if its binding is non-null, so a missing panel is skipped.
        if (rulePanelPortraitView != null) {
            // True here, while the sibling side effect passes false for the same call.
            rulePanelPortraitView.updateVibeData(vibeData, true)
        }
        val rulePanelLandView = fragment.binding.rulePanelLandView
        if (rulePanelLandView != null) {
            rulePanelLandView.updateVibeData(vibeData, true)
        }
    }
}
