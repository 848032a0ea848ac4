/*
 * Clickable span that forwards clicks to a lambda and draws its text in the paint's link color,
 * without underline.
 */
package com.cylalia.buzzee.common.ktx

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpannableClickableSpan(private val onWidgetClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onWidgetClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
