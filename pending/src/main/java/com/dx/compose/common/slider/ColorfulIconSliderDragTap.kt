/*
 * Turns a tap on the track into a finished value change: the tap x is stored as the raw offset,
 * clamped to the track, scaled into valueRange and reported with a point at strokeRadius height.
 * Track bounds and radius come from shared Ref holders read at tap time, so they reflect their
 * latest values; disabled sliders ignore taps.
 */
package com.dx.compose.common.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

internal suspend fun PointerInputScope.detectColorfulDragTap(
    enabled: Boolean,
    rawOffset: MutableState<Float>,
    isRtl: Boolean,
    trackEnd: Ref.FloatRef,
    trackStart: Ref.FloatRef,
    onValueChangeState: State<(Float, Offset) -> Unit>,
    strokeRadius: Ref.FloatRef,
    onValueChangeFinished: (() -> Unit)?,
    valueRange: ClosedFloatingPointRange<Float>,
) = detectTapGestures(
    onTap = { pos ->
        if (enabled) {
            // In RTL the tap position is mirrored against the track end
            rawOffset.value = if (!isRtl) {
                pos.x
            } else {
                // Example: with trackEnd 300 and a tap at x 40, the raw offset becomes 260.
                trackEnd.element - pos.x
            }
            // Taps outside the track are clamped, so with track 20..300 a tap at 350 scales as
            // 300.
            val offset = rawOffset.value.coerceIn(trackStart.element, trackEnd.element)
            onValueChangeState.value.invoke(
                scaleToUserValue(
                    trackStart,
                    trackEnd,
                    valueRange,
                    offset
                ),
                Offset(
                    rawOffset.value.coerceIn(trackStart.element, trackEnd.element),
                    strokeRadius.element
                )
            )
            // A tap is a whole gesture, so the finish callback directly follows its one value
            // change.
            onValueChangeFinished?.invoke()
        }
    })
