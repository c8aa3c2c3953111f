/*
 * Holds one fixed set of watch-screen padding values behind the WatchPaddings interface. Each
 * value is a constructor parameter with a default, so callers can replace single values by named
 * argument, and the open class can be subclassed to supply another set. The values come in three
 * forms: plain Int for the binge and go-live bottom offsets, Dp for single edges, and
 * PaddingValues where edges differ.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Int fields carry no unit, so their meaning depends on the caller. Most paired values change
 * with seekbar or side-sheet visibility, for example binge bottom goes from 36 to 192 and go-live
 * from 192 to 102. The side-sheet player buttons get 94 dp on top and bottom, while the standard
 * buttons get 94 dp on top and 184 dp on the bottom.
 */
open class TabletLandscapeWatchPaddings(
  override val bingeBottomPadding: Int = 36,
  override val bingeBottomPaddingWhenSeekbarVisible: Int = 192,
  override val goLiveBottomPaddingWhenSeekbarVisible: Int = 192,
  override val sideSheetGoLiveBottomPaddingWhenSeekbarVisible: Int = 102,
  override val bingeButtonHorizontalPadding: Dp = 20.dp,
  override val bingeEndPadding: Dp = 20.dp,
  override val contentTitlesHorizontalPadding: Dp = 20.dp,
  override val contentTitlesVerticalPadding: Dp = 8.dp,
  override val pagePadding: Dp = 32.dp,
  override val keyMomentSeekbarBottomPadding: Dp = 16.dp,
  override val seekbarEndPadding: Dp = 12.dp,
  override val loadingHeaderPadding: Dp = 12.dp,
  override val onboardingLanguageIconStartPadding: Dp = 24.dp,
  override val playerSettingsStartPadding: Dp = 20.dp,
  override val concurrencyTextEndPadding: Dp = 54.dp,
  override val concurrencyTextEndPaddingJV: Dp = 54.dp,
  override val sideSheetConcurrencyTextEndPadding: Dp = 20.dp,
  override val liveLogoTopPadding: Dp = 40.dp,
  override val goLiveButtonContentVerticalPadding: Dp = 10.dp,
  override val liveLogoDisneyPlusTopPadding: Dp = 7.dp,
  override val liveTextTopPadding: Dp = 4.dp,
  override val systemGestureExclusionPadding: Dp = 0.dp,
  override val VLCToggleButtonBottomPadding: Dp = 8.dp,
  override val VLCToggleButtonEndPadding: Dp = 8.dp,
  override val sideSheetPlayerButtonPadding: PaddingValues =
      PaddingValues(vertical = 94.dp),
  override val playerButtonPadding: PaddingValues =
      PaddingValues(top = 94.dp, bottom = 184.dp),
  override val landscapeSeekBarBottomPadding: Dp = 138.dp,
  override val landscapeSeekBarBottomPaddingWhenSideSheetVisible: Dp = 48.dp,
  override val adaptiveCollapsedTab: PaddingValues = PaddingValues(0.dp),
  override val peekTabHorizontalPadding: Dp = 12.dp,
  override val peekTabVerticalPadding: Dp = 8.dp,
  override val peekTabActionBarPadding: PaddingValues =
      PaddingValues(top = 0.dp, end = 12.dp, bottom = 0.dp, start = 0.dp),
  override val liveTagEndPadding: Dp = 24.dp,
  override val kmOverlayItemSpacing: Dp = 100.dp,
  override val kmCarouselBottomPadding: Dp = 32.dp,
  override val kmSeekbarExpandedBottomPadding: Dp = 32.dp,
) : WatchPaddings
