/*
 * No-op handler used as SeekBarListener's default progress callback.
 */
package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

object SeekBarProgressLambda : ((SeekBar, Int, Boolean) -> Unit) {
    override fun invoke(p1: SeekBar, p2: Int, p3: Boolean) {
    }
}
