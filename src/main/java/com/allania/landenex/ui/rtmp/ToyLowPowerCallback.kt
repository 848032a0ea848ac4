/*
 * Shows or hides the toy low-battery label on the living view.
 */
package com.allania.landenex.ui.rtmp

import android.view.View
import com.allania.landenex.R
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

// 在玩具低电量的时候会回调.
internal class ToyLowPowerCallback(private val activity: RtmpMainActivity) : Function2<Boolean, ToyProfile, Unit> {
	override fun invoke(isLowPower: Boolean, toyData: ToyProfile) {
		activity.bindingDelegate.binding.livingView.tvToyLowPower.run {
			// 玩具低电量处理.
			val context = this@ToyLowPowerCallback.activity
			// The text is the toy name, or the generic toy string when the name is empty, followed
			// by a space and the low-battery text.
			text = "${
				if (toyData.name.isEmpty()) {
					"${context.getString(R.string.common_toy)} "
				} else {
					"${toyData.name} "
				}
			}${context.getString(R.string.low_battery_15)}"
			// The text is set even when isLowPower is false; only the visibility depends on the
			// flag.
			visibility = if (isLowPower) View.VISIBLE else View.GONE
		}
	}
}
