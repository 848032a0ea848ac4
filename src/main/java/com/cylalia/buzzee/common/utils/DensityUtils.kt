/*
 * All forms go through dpToPx; the Int overloads convert to Float first.
 */
package com.cylalia.buzzee.common.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels to pixels with the context's display metrics (rounded).
 */
object DensityUtils {
    /**
     * applyDimension multiplies by the density. toInt truncates toward zero, so half is added or
     * subtracted first to round away from zero. For example, 1.5 dp at density 3 gives 4.5, which
     * becomes 5 px, and -1.5 dp gives -5.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).let {
            (if (it >= 0) it + 0.5f else it - 0.5f).toInt()
        }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
