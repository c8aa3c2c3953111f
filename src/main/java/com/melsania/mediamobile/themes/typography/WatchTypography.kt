/*
 * Bundles one text style and four colours for watch screens into a single value.
 */
package com.melsania.mediamobile.themes.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Marked immutable so Compose can skip readers.
 */
@Immutable
data class WatchTypography(
    val remainingTimeTextStyle: TextStyle,

    val reportItemSubtitleColor: Color,

    val settingsItemTitleColor: Color,
    val selectedSettingsItemTitleColor: Color,
    val settingsItemDescriptionColor: Color
)
