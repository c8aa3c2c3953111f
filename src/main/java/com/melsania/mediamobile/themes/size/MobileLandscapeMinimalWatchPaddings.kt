/*
 * Overrides three landscape watch paddings: a 40 dp seek bar bottom padding, and plain Int bottom
 * values of 84 for go-live and binge.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class MobileLandscapeMinimalWatchPaddings(
    override val landscapeSeekBarBottomPadding: Dp = 40.dp,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 84,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 84,
) : MobileLandscapeWatchPaddings()
