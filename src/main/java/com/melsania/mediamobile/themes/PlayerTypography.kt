/*
 * Holds the text styles for the player's remaining-time and skip-number text.
 */
package com.melsania.mediamobile.themes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class PlayerTypography(
    val remainingTimeTextStyle: TextStyle,
    val skipNumberTextStyle: TextStyle
)
