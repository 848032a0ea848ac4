/*
 * Called with each changed button typeface of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.Typeface

internal class ButtonTypefaceObserver(private val confirmDialog: ConfirmDialog) :
    (Typeface) -> Unit {
    override fun invoke(it: Typeface) {
    }
}
