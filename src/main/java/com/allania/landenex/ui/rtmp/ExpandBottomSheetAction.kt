/*
 * When invoked, sets the activity's bottom sheet behavior to the expanded state, taking no input
 * and returning nothing.
 */
package com.allania.landenex.ui.rtmp

import com.google.android.material.bottomsheet.BottomSheetBehavior

private class ExpandBottomSheetAction(val activity: RtmpMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
