/*
 * Binds a slider composable to a fixed thumb size and constraints, so invoking it as a
 * parameterless composable calls the slider with exactly those values.
 */
package com.dx.compose.common.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

private class SliderPlaceableLambda1(
    private val slider: @Composable() (IntSize, Constraints) -> Unit,
    private val thumbSize: IntSize,
    private val constraints: Constraints
) {
    @Composable
    operator fun invoke() {
        slider(thumbSize, constraints)
    }
}
