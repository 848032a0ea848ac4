/*
 * Placement block that puts the one captured slider placeable at the origin, mirrored by
 * placeRelative in right-to-left layouts.
 */
package com.dx.compose.common.slider

import androidx.compose.ui.layout.Placeable

private class SliderComposeLayoutLambda1(private val sliderPlaceable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            sliderPlaceable.placeRelative(0, 0)
        }
    }
}
