/*
 * Holds tablet portrait watch sizes as constructor defaults that override
 * TabletLandscapeWatchSizes.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Open, unlike the padding and space classes, so it can be subclassed; both vertical offsets are
 * negative.
 */
open class TabletPortraitWatchSizes(
    override val overlapPlayerActionBarVerticalOffset: Dp = (-33).dp,
    override val playerSettingsButtonVerticalOffset: Dp = (-19).dp,
    override val actionSheetMaxWidth: Dp = 642.dp,
    override val liveLogoWith: Dp = 45.dp,
    override val liveLogoHeight: Dp = 33.dp,
    override val sideSheetSize: Dp = 440.dp,
    override val maxViewV3TabWidth: Dp = 84.dp
) : TabletLandscapeWatchSizes()
