package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

/**
 * This replaces any existing listener, so it cannot be combined with doProgressChanged or
 * doStopTrackingTouch on the same SeekBar.
 */
inline fun SeekBar.doStartTrackingTouch(
    crossinline onStartTrackingTouch: (SeekBar?) -> Unit
) = this.setOnSeekBarChangeListener(
    SeekBarDoStartTrackingTouchListener().doOnStopTracking(
        onStartTrackingTouch = onStartTrackingTouch
    )
)

/**
 * A simplified [SeekBar.OnSeekBarChangeListener], which invokes its
 * functors when its method is invoked.
 */
class SeekBarDoStartTrackingTouchListener : SeekBar.OnSeekBarChangeListener {
    // PublishedApi lets the inline doOnStopTracking assign this field.
    @PublishedApi
    internal var onStartTrackingTouch: ((seekBar: SeekBar?) -> Unit)? = null

    /**
     * Notification that the user has started a touch gesture. Clients may want to use this
     * to disable advancing the seekbar.
     * @param		seekBar     The [SeekBar] in which the touch gesture began
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onStartTrackingTouch?.invoke(seekBar)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    // Despite its name, this sets the start-tracking callback.
    inline fun doOnStopTracking(
        crossinline onStartTrackingTouch: (seekBar: SeekBar?) -> Unit
    ): SeekBar.OnSeekBarChangeListener = this.also {
        it.onStartTrackingTouch = { seekBar ->
            onStartTrackingTouch.invoke(seekBar)
        }
    }
}
