/*
 * Pairs a battery icon with its tint colour. @Immutable lets Compose treat equal instances as
 * unchanged.
 */
package com.allania.landenex.component

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
@Keep
internal data class BatteryStatus(
    val icon: ImageVector,
    val color: Color
)
