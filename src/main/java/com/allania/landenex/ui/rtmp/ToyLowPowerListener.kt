/*
 * Shows or hides the toy low-battery warning in the living view. The text is the toy's name, or
 * the generic toy label when the name is empty, followed by a space and the low-battery message.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class ToyLowPowerListener(private val fragment: RtmpMainFragment) : Function2<Boolean, ToyProfile, Unit> {
    private fun invoke0(isLowPower: Boolean, toy: ToyProfile) {
        val binding = fragment.binding
        val textView = binding.livingView.tvToyLowPower
        val string = if (toy.name.length == 0) {
            "${fragment.getString(R.string.common_toy)} "
        } else {
            "${toy.name} "
        }
        textView.text = string + fragment.getString(R.string.low_battery_15)
        // The values 0 and 8 are View.VISIBLE and View.GONE; the text is updated even when the
        // warning ends up hidden.
        fragment.binding.livingView.tvToyLowPower.visibility = if (isLowPower) 0 else 8
    }

    override fun invoke(p1: Boolean, p2: ToyProfile) {
        invoke0(p1, p2)
    }
}
