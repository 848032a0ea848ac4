/*
 * Packages every argument of an IconSliderImpl call into an object whose composable invoke renders
 * IconSliderImpl with exactly those values. Calling code can then pass the whole slider body
 * around as one parameterless composable.
 */
package com.dx.compose.common.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * All fields are fixed at construction, so a changed value needs a new instance.
 */
private class IconSliderImplLambda3(
    private val enabled: Boolean,
    private val fraction: Float,
    private val trackStart: Float,
    private val trackEnd: Float,
    private val tickFractions: List<Float>,
    private val colors: MaterialSliderColors,
    private val trackHeight: Float,
    private val thumbRadius: Float,
    private val thumbHeight: Float, private val thumb: @Composable() () -> Unit,
    private val coerceThumbInTrack: Boolean,
    private val drawInactiveTrack: Boolean,
    private val borderStroke: BorderStroke?,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Each captured value is forwarded unchanged under its own parameter name, so a new
        // IconSliderImpl parameter must also be added as a field here.
        IconSliderImpl(
            enabled = enabled,
            fraction = fraction,
            trackStart = trackStart,
            trackEnd = trackEnd,
            tickFractions = tickFractions,
            colors = colors,
            trackHeight = trackHeight,
            thumbRadius = thumbRadius,
            thumbHeight = thumbHeight,
            thumb = thumb,
            coerceThumbInTrack = coerceThumbInTrack,
            drawInactiveTrack = drawInactiveTrack,
            borderStroke = borderStroke,
            modifier = modifier
        )
    }
}
