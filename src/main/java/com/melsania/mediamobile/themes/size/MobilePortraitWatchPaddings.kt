/*
 * Portrait subclass of the landscape watch paddings that overrides each listed value with a
 * constructor default a caller may replace by named argument; members not listed here are
 * inherited unchanged.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MobilePortraitWatchPaddings(
    override val bingeBottomPadding: Int = 13,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 43,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 13,
    override val sideSheetGoLiveBottomPaddingWhenSeekbarVisible: Int = 13,
    override val bingeEndPadding: Dp = 12.dp,
    override val contentTitlesVerticalPadding: Dp = 16.dp,
    override val contentTitlesHorizontalPadding: Dp = 12.dp,
    override val pagePadding: Dp = 0.dp,
    override val loadingHeaderPadding: Dp = 0.dp,
    override val playerSettingsStartPadding: Dp = 0.dp,
    override val concurrencyTextEndPadding: Dp = 20.dp,
    override val concurrencyTextEndPaddingJV: Dp = 12.dp,
    override val sideSheetConcurrencyTextEndPadding: Dp = 20.dp,
    override val liveLogoTopPadding: Dp = 12.dp,
    override val goLiveButtonContentVerticalPadding: Dp = 8.dp,
    override val liveLogoDisneyPlusTopPadding: Dp = 5.dp,
    override val liveTextTopPadding: Dp = 1.dp,
    override val systemGestureExclusionPadding: Dp = 24.dp,
    override val sideSheetPlayerButtonPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 48f.dp,
        end = 0.dp,
        bottom = 50f.dp
    ),
    override val playerButtonPadding: PaddingValues = PaddingValues(start = 0.dp, top = 48f.dp, end = 0.dp, bottom = 50f.dp),
    override val VLCToggleButtonBottomPadding: Dp = 0.dp,
    override val VLCToggleButtonEndPadding: Dp = 0.dp,
    override val liveTagEndPadding: Dp = 0.dp
) : MobileLandscapeWatchPaddings()
