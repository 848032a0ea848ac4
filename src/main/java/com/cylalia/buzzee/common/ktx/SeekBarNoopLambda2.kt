/*
 * No-op handler used as SeekBarListener's default stop-tracking callback.
 */
package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

object SeekBarNoopLambda2 : ((SeekBar) -> Unit) {
    override fun invoke(p1: SeekBar) {
    }
}
