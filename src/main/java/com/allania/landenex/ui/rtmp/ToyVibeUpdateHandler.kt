/*
 * Forwards an intensity update to any rule panel present, with the vibe flags set to false where
 * ToyVibeHandler sets them to true.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.component.VibeData

// 强度的更新回调.
internal class ToyVibeUpdateHandler(private val activity: RtmpMainActivity) : Function2<VibeData, Boolean, Unit> {
	override fun invoke(vibeData: VibeData, isOn: Boolean) {
		activity.bindingDelegate.binding.let {
			it.rulePortraitPanel?.updateVibeData(vibeData, isVibe = false)
			it.ruleLandPanel?.updateVibeData(vibeData, isTimerVibe = false)
		}
	}
}
