/*
 * Replacement span that takes no horizontal space. getSize reports width 0, and draw paints a
 * zero-width rectangle, so the covered characters vanish from the layout.
 */
package com.cylalia.buzzee.common.ktx

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.IntRange

/**
 * 空格
 */
class SpaceSpan : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The rectangle has zero width, so nothing visible is drawn.
        canvas.drawRect(x, top.toFloat(), x + 0, bottom.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A width of 0 removes the covered text from the line's measured width.
        return 0
    }

}
