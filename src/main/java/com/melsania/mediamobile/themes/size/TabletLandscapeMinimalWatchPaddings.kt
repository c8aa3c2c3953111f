/*
 * Overrides three inherited tablet landscape watch paddings; each parameter has a default, so
 * constructing with no arguments gives these values.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TabletLandscapeMinimalWatchPaddings(
    override val landscapeSeekBarBottomPadding: Dp = 106.dp,
    override val goLiveBottomPaddingWhenSeekbarVisible: Int = 160,
    override val bingeBottomPaddingWhenSeekbarVisible: Int = 160,
) : TabletLandscapeWatchPaddings()
