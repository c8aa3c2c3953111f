/*
 * Supplies one fixed set of spacing values that satisfies the WatchPaddings contract, with every
 * value exposed as a read-only property backed by a constructor parameter. Nothing is computed or
 * shared at runtime: a caller either takes the defaults or passes named arguments to replace only
 * the values it needs. Because the class is open, a subclass can also supply different defaults
 * while keeping the same shape.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The four Int values carry no Dp unit, so a reader must convert them before use, unlike the Dp
 * and PaddingValues fields. The positional adaptiveCollapsedTab arguments run start, top, end,
 * bottom, giving a 46.dp bottom. playerButtonPadding matches sideSheetPlayerButtonPadding (0.dp
 * sides, 64.dp top) except for its 112.dp bottom.
 */
public open class MobileLandscapeWatchPaddings(
    override val bingeBottomPadding: Int = 32,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 116,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 116,
    override val sideSheetGoLiveBottomPaddingWhenSeekbarVisible: Int = 68,
    override val bingeButtonHorizontalPadding: Dp = 16.dp,
    override val bingeEndPadding: Dp = 13.dp,
    override val contentTitlesHorizontalPadding: Dp = 12.dp,
    override val contentTitlesVerticalPadding: Dp = 4.dp,
    override val pagePadding: Dp = 12.dp,
    override val keyMomentSeekbarBottomPadding: Dp = 16.dp,
    override val seekbarEndPadding: Dp = 12.dp,
    override val loadingHeaderPadding: Dp = 12.dp,
    override val onboardingLanguageIconStartPadding: Dp = 15.dp,
    override val playerSettingsStartPadding: Dp = 20.dp,
    override val concurrencyTextEndPadding: Dp = 54.dp,
    override val concurrencyTextEndPaddingJV: Dp = 54.dp,
    override val sideSheetConcurrencyTextEndPadding: Dp = 20.dp,
    override val liveLogoTopPadding: Dp = 20.dp,
    override val goLiveButtonContentVerticalPadding: Dp = 10.dp,
    override val liveLogoDisneyPlusTopPadding: Dp = 5.dp,
    override val liveTextTopPadding: Dp = 1.dp,
    override val systemGestureExclusionPadding: Dp = 0.dp,
    override val VLCToggleButtonBottomPadding: Dp = 6.dp,
    override val VLCToggleButtonEndPadding: Dp = 12.dp,
    override val sideSheetPlayerButtonPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 64.dp
    ),
    override val playerButtonPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 64.dp,
        end = 0.dp,
        bottom = 112.dp
    ),
    override val landscapeSeekBarBottomPadding: Dp = 72.dp,
    override val landscapeSeekBarBottomPaddingWhenSideSheetVisible: Dp = 24.dp,
    override val adaptiveCollapsedTab: PaddingValues = PaddingValues(4.dp,4.dp,4.dp,46.dp),
    override val peekTabHorizontalPadding: Dp = 12.dp,
    override val peekTabVerticalPadding: Dp = 8.dp,
    override val peekTabActionBarPadding: PaddingValues = PaddingValues(
        start = 0.dp, top = 2.dp, end = 1.dp, bottom = 0.dp
    ),
    override val liveTagEndPadding: Dp = 14.dp,
    override val kmOverlayItemSpacing: Dp = 50.dp,
    override val kmCarouselBottomPadding: Dp = 50.dp,
    override val kmSeekbarExpandedBottomPadding: Dp = 16.dp,
) : WatchPaddings
