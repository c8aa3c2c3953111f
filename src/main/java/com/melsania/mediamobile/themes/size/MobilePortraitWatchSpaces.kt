/*
 * Supplies portrait spacing for the watch screen by extending MobileLandscapeWatchSpaces and
 * replacing selected values through constructor defaults; everything else keeps the landscape
 * value.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class MobilePortraitWatchSpaces(
    override val playerMiddleAreaFromTop: Dp = 48.dp,
    override val playerMiddleAreaFromBottom: Dp = 50.dp,
    override val sideSheetPlayerMiddleAreaFromBottom: Dp = 50.dp,
    override val liveTextSpaceFromTop: Dp = 12.dp,
    override val maxViewFullscreenSettingsOffset: Int = 20,
    override val sfnCloneButtonEndPadding: Dp = 12.dp,
    override val sfnTitleStartPadding: Dp = 22.dp,
    override val sfnContentStartPadding: Dp = 0.dp
) : MobileLandscapeWatchSpaces()
