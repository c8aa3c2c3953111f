/*
 * Portrait subclass of the landscape player sizes that replaces fifteen size values with its own
 * defaults and inherits everything it does not override.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each value is a constructor default, so a caller can change one per instance with a named
 * argument while the rest keep these numbers; the scrubber drag block is square at 32 dp.
 */
class MobilePortraitPlayerSizes(
    override val skipButtonHeight: Dp = 32.dp,
    override val skipButtonWidth: Dp = 40.dp,
    override val playButtonSize: Dp = 40.dp,
    override val playerButtonTapSize: Dp = 40.dp,
    override val skipButtonAreaWidth: Dp = 108.dp,
    override val centerPlayPauseTapSize: Dp = 48.dp,
    override val loadingLogoSize: Dp = 40.dp,
    override val iconButtonSize: Dp = 48.dp,
    override val scrubberDraggableBlockHeight: Dp = 32.dp,
    override val scrubberDraggableBlockWidth: Dp = 32.dp,
    override val playerSettingsVideoQualityListMinWidth: Dp = 300.dp,
    override val playerSettingsItemStartOffset: Dp = 0.dp,
    override val playerSettingsItemTitleStartOffset: Dp = 32.dp,
    override val actionSheetMaxWidth: Dp = 520.dp,
    override val errorBodyWidth: Dp = 312.dp

) : MobileLandscapePlayerSizes()
