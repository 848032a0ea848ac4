/*
 * No-op handler used as SeekBarListener's default start-tracking callback.
 */
package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

object SeekBarNoopLambda : ((SeekBar) -> Unit) {
    override fun invoke(p1: SeekBar) {
    }
}
