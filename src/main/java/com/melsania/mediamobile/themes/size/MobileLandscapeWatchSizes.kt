package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
watch sizing for mobile
 */
open class MobileLandscapeWatchSizes(
    override val adaptiveSpaceExpandedSize: Dp = 39.dp,
    override val playerControlHeaderIconSize: Dp = 24.dp,
    override val onboardingLanguageTabHorizontalPadding: Dp = 16.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 8.dp,
    override val bingeButtonHeight: Dp = 36.dp,
    override val overlapPlayerActionBarVerticalOffset: Dp = 0.dp,
    override val playerSettingsButtonVerticalOffset: Dp = -32.dp,
    override val playerSettingsAudioItemListMinWidth: Dp = 335.dp,
    override val actionSheetMaxWidth: Dp = 520.dp,
    override val liveLogoWith: Dp = 36.dp,
    override val liveLogoHeight: Dp = 27.dp,
    override val sideSheetSize: Dp = 320.dp,
    override val publishWidgetHeight: Dp = 52.dp,
    override val watchNextCloseIconSize: Dp = 24.dp,
    override val maxViewV3TabWidth: Dp = 0.dp,
) : WatchSizes
