/*
 * Fills the bounds with an oval or a rectangle and centres the text on it, sizing the text from
 * the builder or from the bounds on each draw. The private constructor leaves the Builder as the
 * only way to make one. The Builder holds size, text colour, weight and shape, and each build call
 * adds the text and shape colour. Alpha and colour filter apply to text and shape together.
 */
package com.cylalia.buzzee.common.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A drawable of a text centred on a filled shape (round or rectangular), e.g. a toy's name badge.
 * Built with [Builder] (setters) or [builder] (beginConfig ... endConfig, then buildRound).
 */
class TextDrawable private constructor(
    private val text: String,
    private val shapeColor: Int,
    private val round: Boolean,
    private val width: Int,
    private val height: Int,
    private val fontSize: Int,
    textColor: Int,
    bold: Boolean,
) : Drawable() {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = shapeColor }

    override fun draw(canvas: Canvas) {
        val r: Rect = bounds
        val rect = RectF(r)
        if (round) canvas.drawOval(rect, shapePaint) else canvas.drawRect(rect, shapePaint)
        // Without a font size, the text is half the shorter side, so bounds of 100 by 60 give 30
        // px. The size is set on each draw because the bounds can change.
        val size = if (fontSize > 0) fontSize.toFloat() else minOf(r.width(), r.height()) / 2f
        textPaint.textSize = size
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs. With ascent -28 and descent 7, the baseline sits 10.5 px below
        // the centre.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        shapePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        shapePaint.colorFilter = colorFilter
    }

    /**
     * Translucent, since a round shape leaves the corners uncovered and alpha can be below full.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * -1, the builder's default, reports no intrinsic size, so the drawable takes its bounds from
     * the view.
     */
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    /** The drawable's settings; width, height and font size are pixels, -1 meaning "from bounds". */
    class Builder {
        private var width = -1
        private var height = -1
        private var fontSize = -1
        private var textColor = android.graphics.Color.WHITE
        private var bold = false
        private var round = false

        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setFontSize(size: Int) = apply { this.fontSize = size }
        fun setTextColor(color: Int) = apply { this.textColor = color }
        /**
         * setRound affects only build; buildRound and buildRect fix the shape themselves.
         */
        fun setRound(round: Boolean) = apply { this.round = round }

        fun width(width: Int) = setWidth(width)
        fun height(height: Int) = setHeight(height)
        fun fontSize(size: Int) = setFontSize(size)
        fun textColor(color: Int) = setTextColor(color)
        /**
         * bold() only turns bold on; a builder cannot turn it off again.
         */
        fun bold() = apply { this.bold = true }

        /**
         * beginConfig and endConfig return the same builder and only mark the chain.
         */
        fun beginConfig() = this
        fun endConfig() = this

        /**
         * A null text is drawn as an empty string, which leaves only the shape.
         */
        fun buildRound(text: String?, color: Int): TextDrawable =
            TextDrawable(text.orEmpty(), color, true, width, height, fontSize, textColor, bold)

        fun buildRect(text: String?, color: Int): TextDrawable =
            TextDrawable(text.orEmpty(), color, false, width, height, fontSize, textColor, bold)

        fun build(text: String?, color: Int): TextDrawable =
            TextDrawable(text.orEmpty(), color, round, width, height, fontSize, textColor, bold)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
