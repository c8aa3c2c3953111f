/*
 * Overrides two landscape watch sizes: a negative 46 dp settings button vertical offset and a 28
 * dp expanded adaptive space.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class MobileLandscapeOverlayTabWatchSizes(
    override val playerSettingsButtonVerticalOffset: Dp = (-46).dp,
    override val adaptiveSpaceExpandedSize: Dp = 28.dp,
) : MobileLandscapeWatchSizes()
