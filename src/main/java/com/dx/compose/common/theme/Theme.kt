/*
 * Builds one dark Material colour scheme from the Color.kt constants and applies it to everything
 * inside AppTheme.
 */
package com.dx.compose.common.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not named here keep darkColorScheme's defaults. The scheme is made once at file level, not
 * on each composition.
 */
private val AppColorScheme = darkColorScheme(
    primary = PrimaryColor,
    onPrimary = Color.White,
    surface = CardBackground,
    secondary = ButtonBackground,
)

/** The app's dark Material theme around the content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme, content = content)
}
