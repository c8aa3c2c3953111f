/*
 * Derives portrait tablet player paddings from the landscape set by calling its no-argument
 * constructor and overriding nine properties, so any property not listed keeps the landscape
 * value.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * PaddingValues takes start, top, end and bottom in that order, so headerButtonPadding is 10 dp
 * except 6 dp at the end.
 */
class TabletPortraitPlayerPaddings(
    override val skipButtonOffsetX: Dp = 0.dp,
    override val playerSettingsTabsStartPadding: Dp = 0.dp,
    override val playerSettingsTopPadding: Dp = 0.dp,
    override val playerButtonPadding: PaddingValues = PaddingValues(start = 0.dp, top = 58.dp, end = 0.dp, bottom = 47.dp),
    override val portraitBottomInfoBottomPadding: Dp = 0.dp,
    override val headerPadding: Dp = 0.dp,
    override val seekbarIndicatorTextHorizontalPadding: Dp = 12.dp,
    override val headerButtonPadding: PaddingValues = PaddingValues(10.dp, 10.dp, 6.dp, 10.dp),
    override val errorBodyHorizontalPadding: Dp = 10.dp
) : TabletLandscapePlayerPaddings()
