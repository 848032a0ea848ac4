package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

/**
 * This replaces any existing listener; use SeekBarListener to handle several events at once.
 */
inline fun SeekBar.doStopTrackingTouch(
    crossinline onStopTrackingTouch: (SeekBar?) -> Unit
) = this.setOnSeekBarChangeListener(
    SeekBarDoStopTrackingTouchListener().doOnStopTracking(
        onStopTrackingTouch = onStopTrackingTouch
    )
)

/**
 * A simplified [SeekBar.OnSeekBarChangeListener], which invokes its
 * functors when its method is invoked.
 */
class SeekBarDoStopTrackingTouchListener : SeekBar.OnSeekBarChangeListener {
    // PublishedApi lets the inline doOnStopTracking assign this field.
    @PublishedApi
    internal var onStopTrackingTouch: ((seekBar: SeekBar?) -> Unit)? = null

    /**
     * Notification that the user has finished a touch gesture. Clients may want to use this
     * to re-enable advancing the seekbar.
     * @param		seekBar     The [SeekBar] in which the touch gesture began
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onStopTrackingTouch?.invoke(seekBar)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    // This returns the same instance with the callback set.
    inline fun doOnStopTracking(
        crossinline onStopTrackingTouch: (seekBar: SeekBar?) -> Unit
    ): SeekBar.OnSeekBarChangeListener = this.also {
        it.onStopTrackingTouch = { seekBar ->
            onStopTrackingTouch.invoke(seekBar)
        }
    }
}
