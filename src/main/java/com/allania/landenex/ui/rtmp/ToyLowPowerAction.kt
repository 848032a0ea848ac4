/*
 * Callback that fills the low-power banner and then shows it. The text is the toy's name, or the
 * generic toy string when the name is empty, plus a space and the low-battery text.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

private class ToyLowPowerAction(private val fragment: RtmpMainFragment) :
    (ToyProfile) -> Unit {
    override fun invoke(it: ToyProfile) {
        fragment.binding.livingView.tvToyLowPower.text =
            "${
                it.name.ifEmpty {
                    fragment.getString(
                        R.string.common_toy
                    )
                }.plus(" ")
            }${fragment.getString(R.string.low_battery_15)}"
        fragment.binding.livingView.tvToyLowPower.show()
    }
}
