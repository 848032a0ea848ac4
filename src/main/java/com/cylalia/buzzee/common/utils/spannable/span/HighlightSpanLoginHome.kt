/*
 * updateDrawState sets colour, bold and underline itself without calling super, so there is no
 * underline unless underline is set.
 */
package com.cylalia.buzzee.common.utils.spannable.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Text drawn in [color] (#RRGGBB), bold if [isBold], underlined if [underline]; a tap runs [onClick]. */
class HighlightSpan(
    private val color: String,
    private val isBold: Boolean = false,
    private val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {
    var underline = false

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // parseColor throws IllegalArgumentException, at draw time, for colour text it cannot
        // read.
        ds.color = Color.parseColor(color)
        ds.isFakeBoldText = isBold
        ds.isUnderlineText = underline
    }
}

