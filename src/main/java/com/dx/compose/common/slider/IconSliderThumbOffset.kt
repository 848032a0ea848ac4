/*
 * Gives a thumb's placement offset: its left edge, center minus radius, truncated to an integer,
 * with y 0.
 */
package com.dx.compose.common.slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class IconSliderThumbOffset(
    private val thumbCenterPos: Float,
    private val thumbRadius: Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Example: center 50.7 and radius 10 give IntOffset(40, 0).
        return IntOffset((thumbCenterPos - thumbRadius).toInt(), 0)
    }
}
