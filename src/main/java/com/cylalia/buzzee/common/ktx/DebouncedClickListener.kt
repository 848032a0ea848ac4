/*
 * Click listener that drops any click arriving within delayMillis of the last accepted click. When
 * useDecorView is set, the timestamp is kept against the activity's decor view, so all such
 * listeners in one activity share one window.
 */
package com.cylalia.buzzee.common.ktx

import android.view.View

/** 防抖 */
internal class DebouncedClickListener(
    private val delayMillis: Int,
    private val view: View,
    private val action: () -> Unit,
    private val useDecorView: Boolean

) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Falls back to the clicked view itself when no activity or window is found.
        val activityDecorView = if (useDecorView) {
            view.context.findActivity()?.window?.decorView ?: view
        } else view

        val currentTimeMillis = System.currentTimeMillis()

        // A missing time counts as 0, so the first click passes. For example, with delay 500 and
        // last 1000, a click at 1400 is dropped and one at 1501 runs.
        if ((currentTimeMillis - (activityDecorView.getLastClickTime()
                ?: 0L)) <= delayMillis
        ) {
            return
        } else {
            // Only accepted clicks update the time, so dropped clicks don't extend the window.
            activityDecorView.setLastClickTime(currentTimeMillis)
            action()
        }
    }

}
