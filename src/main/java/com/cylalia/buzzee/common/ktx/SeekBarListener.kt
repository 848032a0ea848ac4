/*
 * SeekBar change listener that forwards each callback to a constructor lambda. Every lambda
 * defaults to a shared no-op object, so callers pass only the callbacks they need.
 */
package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

class SeekBarListener(
    private val onStart: (SeekBar) -> Unit = SeekBarNoopLambda,
    private val onStop: (SeekBar) -> Unit = SeekBarNoopLambda2,
    private val onProgress: (SeekBar, Int, Boolean) -> Unit = SeekBarProgressLambda
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgress(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onStart(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onStop(seekBar)
    }
}
