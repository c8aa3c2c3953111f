/*
 * Adapts the landscape tablet player sizes for portrait by overriding eight values, and everything
 * else comes unchanged from TabletLandscapePlayerSizes.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Not open, so no further subclass can adjust these defaults.
 */
class TabletPortraitPlayerSizes(
    override val playerButtonTapSize: Dp = 88.dp,
    override val skipButtonAreaWidth: Dp = 219.dp,
    override val centerPlayPauseTapSize: Dp = 88.dp,
    override val iconButtonSize: Dp = 44.dp,
    override val playerSettingsItemStartOffset: Dp = 0.dp,
    override val playerSettingsItemTitleStartOffset: Dp = 32.dp,
    override val actionSheetMaxWidth: Dp = 642.dp,
    override val errorBodyWidth: Dp = 312.dp,
) : TabletLandscapePlayerSizes()
