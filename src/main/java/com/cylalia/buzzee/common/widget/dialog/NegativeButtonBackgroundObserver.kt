/*
 * Called with each changed negative button background, which may be null; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.drawable.Drawable

internal class NegativeButtonBackgroundObserver(private val confirmDialog: ConfirmDialog) :
    (Drawable?) -> Unit {
    override fun invoke(it: Drawable?) {
    }
}
