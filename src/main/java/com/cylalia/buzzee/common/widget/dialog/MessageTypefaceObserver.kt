/*
 * Called with each changed message typeface of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.Typeface

internal class MessageTypefaceObserver(private val confirmDialog: ConfirmDialog) :
    (Typeface) -> Unit {
    override fun invoke(it: Typeface) {
    }

}
