package com.melsania.mediamobile.themes.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Defines player specific semantic colors
 */
@Immutable
public data class PlayerColors(
    val seekbarTrack: Color = White20,
    val seekbarProgress: Color = BingeBlue05,
    val seekbarLoadingProgress: Color = White20,
    val seekbarChapterMarker: Color = WaspGold02,
    val seekbarScrubber: Color = White
)
