package com.cylalia.buzzee.common.ktx

import android.widget.SeekBar

/**
 * This replaces any listener already set on the SeekBar, because a SeekBar holds only one change
 * listener.
 */
inline fun SeekBar.doProgressChanged(
    crossinline onProgressChanged: (SeekBar?, Int, Boolean) -> Unit
) = setOnSeekBarChangeListener(
    SeekBarDoProgressChangedListener().doOnChanged(
        onProgressChanged = onProgressChanged
    )
)

/**
 * A simplified [SeekBar.OnSeekBarChangeListener], which invokes its
 * functors when its method is invoked.
 */
class SeekBarDoProgressChangedListener : SeekBar.OnSeekBarChangeListener {
    // PublishedApi is needed because the public inline doOnChanged writes this internal field.
    @PublishedApi
    internal var onProgressChanged: ((
            seekBar: SeekBar?, progress: Int, fromUser: Boolean
    ) -> Unit)? = null

    /**
     * Called when the progress level has changed.
     *
     * @param		seekBar		The [SeekBar] whose progress value changed
     * @param		progress    The current progress level. This will be in the range
     * `0..max` where `max` was set by [SeekBar.setMax]
     * @param		fromUser    `true` if the progress change was initiated by the user
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // When no callback has been set, progress changes are ignored.
        onProgressChanged?.invoke(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    // This returns the same instance, so it can be chained straight into
    // setOnSeekBarChangeListener.
    inline fun doOnChanged(
        crossinline onProgressChanged: (seekBar: SeekBar?, progress: Int, fromUser: Boolean) -> Unit
    ): SeekBar.OnSeekBarChangeListener = this.also {
        it.onProgressChanged = { seekBar, progress, fromUser ->
            onProgressChanged.invoke(seekBar, progress, fromUser)
        }
    }
}
