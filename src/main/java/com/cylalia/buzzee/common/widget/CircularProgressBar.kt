/*
 * setBatteryLevel stores a clamped level and requests a redraw. onDraw draws a full grey ring and
 * then a coloured arc over it, clockwise from the top.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring around the toy icon whose arc shows the battery level (0-100). */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var batteryLevel = 0
    private val stroke = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    private val bounds = RectF()

    fun setBatteryLevel(level: Int) {
        // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0.
        batteryLevel = level.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 52 dp by default, unless the parent fixes the size.
        val size = (52 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by the stroke width so the ring stays inside the view. The bounds object is
        // reused, so onDraw allocates nothing.
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        // Low battery (20 or less) is drawn red, the rest green.
        paint.color = if (batteryLevel <= 20) Color.RED else Color.parseColor("#4CAF50")
        // -90 degrees is twelve o'clock; level 45 sweeps 360 × 45 / 100 = 162 degrees.
        canvas.drawArc(bounds, -90f, 360f * batteryLevel / 100, false, paint)
    }
}
