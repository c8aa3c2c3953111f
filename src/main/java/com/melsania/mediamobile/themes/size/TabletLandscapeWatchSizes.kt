/*
 * Supplies fixed Dp measurements for player controls, sheets, logos and onboarding tabs as
 * constructor defaults, so one no-argument instance satisfies WatchSizes.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kept open so a subclass can replace single properties by named argument or override and inherit
 * the rest; every parameter overrides a WatchSizes member.
 */
open class TabletLandscapeWatchSizes(
    override val adaptiveSpaceExpandedSize: Dp = 64.dp,
    override val playerControlHeaderIconSize: Dp = 28.dp,
    override val onboardingLanguageTabHorizontalPadding: Dp = 16.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 8.dp,
    override val bingeButtonHeight: Dp = 36.dp,
    override val overlapPlayerActionBarVerticalOffset: Dp = 0.dp,
    override val playerSettingsButtonVerticalOffset: Dp = (-84).dp,
    override val playerSettingsAudioItemListMinWidth: Dp = 335.dp,
    override val actionSheetMaxWidth: Dp = 954.dp,
    override val liveLogoWith: Dp = 45.dp,
    override val liveLogoHeight: Dp = 33.dp,
    override val sideSheetSize: Dp = 440.dp,
    override val publishWidgetHeight: Dp = 52.dp,
    override val watchNextCloseIconSize: Dp = 24.dp,
    override val maxViewV3TabWidth: Dp = 0.dp
) : WatchSizes
