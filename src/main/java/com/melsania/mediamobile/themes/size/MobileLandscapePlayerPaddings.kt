/*
 * Supplies the default mobile player paddings through the PlayerPaddings interface, and each value
 * is a defaulted constructor parameter, so a caller can replace any single one. The player buttons
 * and the brightness and volume bars share the same 64 dp top and 92 dp bottom insets, which keeps
 * them in one vertical band. The two bars differ only in a 2 dp inset, at the start for brightness
 * and at the end for volume.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Declared open so it can be subclassed; besides landscape values it also holds portrait seek bar,
 * onboarding and error paddings, since PlayerPaddings declares them all.
 */
public open class MobileLandscapePlayerPaddings(
    override val ratingStartPadding: Dp = 12.dp,
    override val skipButtonOffsetX: Dp = 8.dp,
    override val playerControlMenuItemHorizontalPadding: Dp = 16.dp,
    override val playerControlMenuItemVerticalPadding: Dp = 8.dp,
    override val playerSettingsTabsStartPadding: Dp = 52.dp,
    override val playerSettingsTopPadding: Dp = 16.dp,
    override val playerButtonPadding: PaddingValues = PaddingValues(bottom = 92.dp, top = 64.dp),
    override val brightnessBarPadding: PaddingValues = PaddingValues(start = 2.dp, top = 64.dp, bottom = 92.dp),
    override val volumeBarPadding: PaddingValues = PaddingValues(end = 2.dp, top = 64.dp, bottom = 92.dp),
    override val landscapeSeekbarPadding: Dp = 20.dp,
    override val landscapeSeekbarBottomPadding: Dp = 52.dp,
    override val portraitSeekbarHorizontalPadding: Dp = 12.dp,
    override val portraitBottomInfoTopPadding: Dp = 8.dp,
    override val portraitBottomInfoBottomPadding: Dp = 4.dp,
    override val headerPadding: Dp = 12.dp,
    override val seekbarIndicatorTextVerticalPadding: Dp = 8.dp,
    override val seekbarIndicatorTextHorizontalPadding: Dp = 0.dp,
    override val onboardingHeaderPadding: Dp = 24.dp,
    override val onboardingLanguageBottomPadding: Dp = 20.dp,
    override val onboardingLanguageTabHorizontalPadding: Dp = 16.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 8.dp,
    override val headerButtonPadding: PaddingValues = PaddingValues(start = 10.dp, top = 10.dp, end = 6.dp, bottom = 10.dp),
    override val errorHeaderVerticalPadding: Dp = 12.dp,
    override val errorHeaderHorizontalPadding: Dp = 20.dp,
    override val errorBodyHorizontalPadding: Dp = 0.dp,
) : PlayerPaddings
