/*
 * Draws only four white corner marks. The view measures itself to a square by default, and onDraw
 * puts a horizontal and a vertical line at each corner.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The square over the camera preview of the scan screen that marks where a code is read: its four corners. */
class AutoScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = stroke
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 240 dp by default. resolveSize keeps an exact size from the parent and caps this size at
        // an at-most limit.
        val size = (240 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Each arm is an eighth of the shorter side, and dx and dy point inward. At 480 px wide,
        // the top-right corner draws across from 480 to 420 and down from 0 to 60.
        val arm = minOf(w, h) / 8
        for ((x, dx) in listOf(0f to arm, w to -arm)) for ((y, dy) in listOf(0f to arm, h to -arm)) {
            canvas.drawLine(x, y, x + dx, y, paint)
            canvas.drawLine(x, y, x, y + dy, paint)
        }
    }
}
