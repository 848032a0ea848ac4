/*
 * Defines the app's colours as ARGB constants, with a few aliases of the same values.
 */
package com.dx.compose.common.theme

import androidx.compose.ui.graphics.Color

/** The brand colour of buttons, links and connected states. */
val PrimaryColor = Color(0xFFFF2D89)
/**
 * primary and themeColor are other names for PrimaryColor.
 */
val primary = PrimaryColor
val themeColor = PrimaryColor

/** The background of cards on the dark pages. */
val CardBackground = Color(0xFF1F1F26)
/**
 * Both cardBackground and CardBackground would compile to getCardBackground for Java callers. The
 * JvmName keeps the two getters apart.
 */
@get:JvmName("cardBackgroundColor")
val cardBackground = CardBackground

/** The background of secondary buttons. */
val ButtonBackground = Color(0xFF2C2C35)

/** Hint and secondary text. */
val HintTextColor = Color(0xFF8E8E99)

/** The token goal card: its gradient and its progress bar. */
val GoalGradientStart = Color(0xFFFF2D89)
val GoalGradientEnd = Color(0xFF8F3DFF)
val GoalProgress = Color(0xFFFFFFFF)
/**
 * Alpha 0x33 is 51 of 255, so this is white at 20% opacity.
 */
val GoalProgressTrack = Color(0x33FFFFFF)
