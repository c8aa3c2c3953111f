/*
 * Holds default gaps and offsets for the player layout as constructor parameters implementing
 * WatchSpaces, so it can be built empty or adjusted per entry.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * playerMiddleAreaFromBottom is 184 dp, 90 dp more than the 94 dp side-sheet variant;
 * maxViewFullscreenSettingsOffset is a plain Int, not Dp.
 */
open class TabletLandscapeWatchSpaces(
    override val playerMiddleAreaFromTop: Dp = 94.dp,
    override val playerMiddleAreaFromBottom: Dp = 184.dp,
    override val sideSheetPlayerMiddleAreaFromBottom: Dp = 94.dp,
    override val ratingSpace: Dp = 2.dp,
    override val watchCreditsAndNextEpisodeSpace: Dp = 12.dp,
    override val autoPerformSkipBingeSpaceMargin: Dp = 12.dp,
    override val errorBodyTextSpace: Dp = 8.dp,
    override val liveTextSpaceFromTop: Dp = 14.dp,
    override val maxViewFullscreenSettingsOffset: Int = 0,
    override val sfnCloneButtonEndPadding: Dp = 52.dp,
    override val sfnTitleStartPadding: Dp = 72.dp,
    override val sfnContentStartPadding: Dp = 50.dp
) : WatchSpaces
