/*
 * Supplies tablet portrait watch screens with padding values by overriding members of
 * TabletLandscapeWatchPaddings through constructor defaults, so each value can also be replaced
 * per instance. Any member the parent declares that this constructor does not override keeps the
 * landscape value.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The four Int values carry no unit, unlike the Dp ones. Both button paddings use top 58 and
 * bottom 47, the same numbers as playerMiddleAreaFromTop and playerMiddleAreaFromBottom in
 * TabletPortraitWatchSpaces, so changing one side alone makes them differ.
 */
class TabletPortraitWatchPaddings(
    override val bingeBottomPadding: Int = 24,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 66,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 24,
    override val sideSheetGoLiveBottomPaddingWhenSeekbarVisible: Int = 24,
    override val bingeEndPadding: Dp = 12.dp,
    override val contentTitlesVerticalPadding: Dp = 16.dp,
    override val contentTitlesHorizontalPadding: Dp = 12.dp,
    override val pagePadding: Dp = 0.dp,
    override val loadingHeaderPadding: Dp = 0.dp,
    override val playerSettingsStartPadding: Dp = 0.dp,
    override val concurrencyTextEndPadding: Dp = 20.dp,
    override val concurrencyTextEndPaddingJV: Dp = 20.dp,
    override val sideSheetConcurrencyTextEndPadding: Dp = 20.dp,
    override val liveLogoTopPadding: Dp = 20.dp,
    override val goLiveButtonContentVerticalPadding: Dp = 8.dp,
    override val liveLogoDisneyPlusTopPadding: Dp = 7.dp,
    override val liveTextTopPadding: Dp = 4.dp,
    override val systemGestureExclusionPadding: Dp = 24.dp,
    override val sideSheetPlayerButtonPadding: PaddingValues =
        PaddingValues(start = 0.dp, top = 58.dp, end = 0.dp, bottom = 47.dp),
    override val playerButtonPadding: PaddingValues =
        PaddingValues(start = 0.dp, top = 58.dp, end = 0.dp, bottom = 47.dp),
    override val VLCToggleButtonBottomPadding: Dp = 0.dp,
    override val VLCToggleButtonEndPadding: Dp = 0.dp,
    override val liveTagEndPadding: Dp = 0.dp
) : TabletLandscapeWatchPaddings()
