/*
 * Overrides two tablet landscape watch sizes: a negative settings button vertical offset and a 28
 * dp expanded adaptive space.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TabletLandscapeOverlayTabWatchSizes(
    override val playerSettingsButtonVerticalOffset: Dp = (-48).dp,
    override val adaptiveSpaceExpandedSize: Dp = 28.dp,
) : TabletLandscapeWatchSizes()
