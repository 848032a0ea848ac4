/*
 * Shows the low-battery warning in the live view, naming the toy, or using the generic toy string
 * when its name is empty.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class LowPowerToyHandler(private val activity: RtmpMainActivity) {
    operator fun invoke(toyProfile: ToyProfile) {
        activity.binding.livingView.tvToyLowPower.apply {
            text =
                "${if (toyProfile.name.isEmpty()) "${activity.getString(R.string.common_toy)} " else "${toyProfile.name} "}${activity.getString(R.string.low_battery_15)}"
            show()
        }
    }
}
