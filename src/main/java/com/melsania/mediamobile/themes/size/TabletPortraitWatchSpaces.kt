/*
 * Supplies tablet portrait watch spacing as constructor defaults over TabletLandscapeWatchSpaces,
 * leaving other members inherited.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The 58 and 47 middle-area values match the button paddings in TabletPortraitWatchPaddings;
 * maxViewFullscreenSettingsOffset is a unitless Int.
 */
class TabletPortraitWatchSpaces(
    override val playerMiddleAreaFromTop: Dp = 58.dp,
    override val playerMiddleAreaFromBottom: Dp = 47.dp,
    override val sideSheetPlayerMiddleAreaFromBottom: Dp = 47.dp,
    override val liveTextSpaceFromTop: Dp = 14.dp,

    override val maxViewFullscreenSettingsOffset: Int = 32,

    override val sfnCloneButtonEndPadding: Dp = 12.dp,
    override val sfnTitleStartPadding: Dp = 22.dp,
    override val sfnContentStartPadding: Dp = 0.dp
) : TabletLandscapeWatchSpaces()
