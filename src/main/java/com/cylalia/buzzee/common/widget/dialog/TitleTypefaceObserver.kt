/*
 * Called with each changed title typeface of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

import android.graphics.Typeface

internal class TitleTypefaceObserver(private val confirmDialog: ConfirmDialog) :
    (Typeface) -> Unit {
    override fun invoke(it: Typeface) {
    }
}
