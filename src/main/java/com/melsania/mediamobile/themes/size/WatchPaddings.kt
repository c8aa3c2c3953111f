/*
 * Lists the padding values a watch-screen theme supplies, mixing Dp distances, four-sided
 * PaddingValues and a few Int amounts that carry no unit.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

interface WatchPaddings {
    val bingeEndPadding: Dp
    val bingeBottomPaddingWhenSeekbarVisible: Int
    val bingeBottomPadding: Int
    val goLiveBottomPaddingWhenSeekbarVisible: Int
    val sideSheetGoLiveBottomPaddingWhenSeekbarVisible: Int


    /**
     * Three concurrency text end paddings exist: the default, the JV variant and the side-sheet
     * variant; the tablet portrait class sets all three to 20.dp.
     */
    val concurrencyTextEndPadding: Dp

    val concurrencyTextEndPaddingJV: Dp

    val sideSheetConcurrencyTextEndPadding: Dp
    val keyMomentSeekbarBottomPadding: Dp
    val onboardingLanguageIconStartPadding: Dp
    val liveLogoTopPadding: Dp
    val goLiveButtonContentVerticalPadding: Dp
    val liveLogoDisneyPlusTopPadding: Dp
    val liveTagEndPadding: Dp
    val liveTextTopPadding: Dp
    val systemGestureExclusionPadding: Dp

    //player layout paddings
    val sideSheetPlayerButtonPadding: PaddingValues
    /**
     * PaddingValues sets each side separately; the tablet portrait class gives this and the
     * side-sheet variant identical values.
     */
    val playerButtonPadding: PaddingValues

    val bingeButtonHorizontalPadding: Dp
    val VLCToggleButtonBottomPadding: Dp
    val VLCToggleButtonEndPadding: Dp

    val contentTitlesVerticalPadding: Dp
    val contentTitlesHorizontalPadding: Dp

    val kmCarouselBottomPadding: Dp

    val kmSeekbarExpandedBottomPadding: Dp

    // Gap between two different Key Moments Markers
    val kmOverlayItemSpacing: Dp

    // Padding of PeekTab Cards from Start and End
    val peekTabHorizontalPadding: Dp


    val pagePadding: Dp

    // top padding when loading header visible
    val loadingHeaderPadding: Dp

    val playerSettingsStartPadding: Dp

    val seekbarEndPadding: Dp

    val landscapeSeekBarBottomPadding: Dp

    val landscapeSeekBarBottomPaddingWhenSideSheetVisible: Dp

    val peekTabVerticalPadding: Dp

    /**
     * Declared as PaddingValues rather than Dp, so each edge of the collapsed tab can differ.
     */
    val adaptiveCollapsedTab: PaddingValues

    val peekTabActionBarPadding: PaddingValues

}
