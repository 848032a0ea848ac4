/*
 * Logs each vibe update as JSON, then passes it to whichever rule panels exist in the current
 * layout.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.component.VibeData
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson

// 玩具震动的回调, 更新规则面板.
internal class ToyVibeHandler(private val activity: RtmpMainActivity) : (VibeData) -> Unit {
	override fun invoke(vibeData: VibeData) {
		LogKit.forest.d("onToyVibe Toy OnToyVibeEvent  --> vibeData: ${vibeData.toJson()}")
		activity.bindingDelegate.binding.let {
			// Both panels are nullable, so only the ones present are updated. Portrait sets isVibe
			// and landscape sets isTimerVibe.
			it.rulePortraitPanel?.updateVibeData(vibeData, isVibe = true)
			it.ruleLandPanel?.updateVibeData(vibeData, isTimerVibe = true)
		}
	}
}
