/*
 * Groups six border widths, each defaulting to its matching BorderWidthTokens value, so a theme
 * can override single widths by name.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import unnamed.BorderWidthTokens

/**
 * Marked immutable so Compose can treat instances as stable and skip recomposition when an equal
 * value is passed.
 */
@Immutable
data class BorderWidths(
    val borderWidth00: Dp = BorderWidthTokens.borderWidth00,
    val borderWidth01: Dp = BorderWidthTokens.borderWidth01,
    val borderWidth02: Dp = BorderWidthTokens.borderWidth02,
    val borderWidth03: Dp = BorderWidthTokens.borderWidth03,
    val borderWidth04: Dp = BorderWidthTokens.borderWidth04,
    val borderWidth05: Dp = BorderWidthTokens.borderWidth05
)
