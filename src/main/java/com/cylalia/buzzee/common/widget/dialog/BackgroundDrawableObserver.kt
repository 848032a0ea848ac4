/*
 * Applies ConfirmDialog.backgroundDrawable to the dialog's window after each change, and does
 * nothing while the window is null.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.drawable.Drawable

internal class BackgroundDrawableObserver(private val confirmDialog: ConfirmDialog)
    : (Drawable?) -> Unit {
    override fun invoke(it: Drawable?) {
       confirmDialog.window?.setBackgroundDrawable(confirmDialog.backgroundDrawable)
    }
}
