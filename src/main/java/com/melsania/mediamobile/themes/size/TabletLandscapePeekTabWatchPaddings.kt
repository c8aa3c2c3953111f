/*
 * Overrides four tablet landscape watch paddings, including the insets used for the collapsed
 * adaptive tab.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each seek bar value is 18 below the minimal variant's (88 against 106, 142 against 160), with
 * go-live and binge kept equal.
 */
class TabletLandscapePeekTabWatchPaddings(
    override val landscapeSeekBarBottomPadding: Dp = 88.dp,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 142,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 142,
    override val adaptiveCollapsedTab: PaddingValues = PaddingValues(
        start = 28.dp,
        top = 0.dp,
        end = 4.dp,
        bottom = 48.dp,
    ),
) : TabletLandscapeWatchPaddings()
