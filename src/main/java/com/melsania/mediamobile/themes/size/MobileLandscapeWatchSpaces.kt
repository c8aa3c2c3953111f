package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
watch spacing for mobile
 */
open class MobileLandscapeWatchSpaces(

    override val playerMiddleAreaFromTop: Dp = 64.dp,
    override val playerMiddleAreaFromBottom: Dp = 112.dp,
    override val sideSheetPlayerMiddleAreaFromBottom: Dp = 64.dp,

    override val ratingSpace: Dp = 0.dp,
    override val watchCreditsAndNextEpisodeSpace: Dp = 8.dp,
    override val autoPerformSkipBingeSpaceMargin: Dp = 8.dp,
    override val errorBodyTextSpace: Dp = 8.dp,
    override val liveTextSpaceFromTop: Dp = 12.dp,
    override val maxViewFullscreenSettingsOffset: Int = 0,
    override val sfnCloneButtonEndPadding: Dp = 52.dp,
    override val sfnTitleStartPadding: Dp = 72.dp,
    override val sfnContentStartPadding: Dp = 50.dp,
) : WatchSpaces
