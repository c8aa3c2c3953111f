/*
 * Declares twelve spacing values that an implementation must supply and that LocalWatchSpaces
 * carries.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface WatchSpaces {
    val autoPerformSkipBingeSpaceMargin: Dp
    val errorBodyTextSpace: Dp
    val liveTextSpaceFromTop: Dp
    /**
     * This is the one Int among Dp members, so no density unit comes with it.
     */
    val maxViewFullscreenSettingsOffset: Int
    val playerMiddleAreaFromBottom: Dp
    val playerMiddleAreaFromTop: Dp
    val ratingSpace: Dp
    val sfnCloneButtonEndPadding: Dp
    val sfnContentStartPadding: Dp
    val sfnTitleStartPadding: Dp
    val sideSheetPlayerMiddleAreaFromBottom: Dp
    val watchCreditsAndNextEpisodeSpace: Dp
}
