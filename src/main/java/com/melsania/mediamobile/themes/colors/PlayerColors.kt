package com.melsania.mediamobile.themes.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Defines player specific semantic colors
 */
@Immutable
public data class PlayerColors(
    val seekbarTrack: Color = white20,
    val seekbarProgress: Color = bingeBlue05,
    val seekbarLoadingProgress: Color = white20,
    val seekbarChapterMarker: Color = waspGold02,
    val seekbarScrubber: Color = white
)
