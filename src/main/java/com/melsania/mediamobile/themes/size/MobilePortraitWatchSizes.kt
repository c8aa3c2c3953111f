/*
 * Supplies portrait dimensions for the watch screen by extending MobileLandscapeWatchSizes and
 * overriding selected properties through constructor defaults; every property not listed here
 * keeps the value from the landscape parent.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Declared open so another variant can override these values again, and any default can also be
 * replaced per instance through the constructor.
 */
internal open class MobilePortraitWatchSizes(
    override val onboardingLanguageTabHorizontalPadding: Dp = 12.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 9.dp,
    override val bingeButtonHeight: Dp = 32.dp,
    override val overlapPlayerActionBarVerticalOffset: Dp = (-18).dp,
    override val playerSettingsButtonVerticalOffset: Dp = (-10).dp,
    override val playerSettingsAudioItemListMinWidth: Dp = 300.dp,
    override val actionSheetMaxWidth: Dp = 520.dp,
    override val liveLogoWith: Dp = 36.dp,
    override val liveLogoHeight: Dp = 27.dp,
    override val sideSheetSize: Dp = 320.dp,
    override val publishWidgetHeight: Dp = 52.dp,
    override val maxViewV3TabWidth: Dp = 72.dp
) : MobileLandscapeWatchSizes()
