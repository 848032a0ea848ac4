/*
 * Called with each changed positive button background, which may be null; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.drawable.Drawable

internal class PositiveButtonBackgroundObserver(private val confirmDialog: ConfirmDialog) :
    (Drawable?) -> Unit {
    override fun invoke(it: Drawable?) {
    }

}
