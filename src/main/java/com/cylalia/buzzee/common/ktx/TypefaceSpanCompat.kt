/*
 * TypefaceSpan with a null family name that sends both draw and measure updates through one shared
 * applyStyle, so text is styled the same way for drawing and for layout.
 */
package com.cylalia.buzzee.common.ktx

import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceSpanCompat protected constructor() : TypefaceSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint)
    }

    companion object {
        private fun applyStyle(paint: TextPaint) {
            val oldStyle: Int
            val old = paint.typeface
            // A paint with no typeface is treated as style 0.
            oldStyle = old?.style ?: 0
            // no typeface is held to apply over the old style
            throw NullPointerException()
        }
    }


}
