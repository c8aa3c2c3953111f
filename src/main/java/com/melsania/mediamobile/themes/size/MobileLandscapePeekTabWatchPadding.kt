/*
 * Overrides landscape watch paddings for a peek tab layout: an 82 dp seek bar bottom padding, Int
 * go-live and binge bottom values of 128, and collapsed tab padding.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The collapsed tab padding leaves top unset, so PaddingValues gives it 0 dp and only start, end
 * and bottom are padded.
 */
class MobileLandscapePeekTabWatchPadding(
    override val landscapeSeekBarBottomPadding: Dp = 82.dp,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 128,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 128,
    override val adaptiveCollapsedTab: PaddingValues = PaddingValues(
        start = 4.dp,
        end = 4.dp,
        bottom = 46.dp,
    ),
) : MobileLandscapeWatchPaddings()
