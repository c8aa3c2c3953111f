/*
 * Gives the tablet landscape values for the PlayerPaddings contract, covering player controls,
 * seek bar, headers, onboarding and error layouts. Every value is a constructor parameter with a
 * default. The class is open, so a caller or subclass can replace single values and keep the rest.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The button, brightness and volume insets all use 94 dp top and 164 dp bottom. Brightness adds 2
 * dp at start and volume adds 2 dp at end. PaddingValues resolves start and end against layout
 * direction, so these sides swap in right-to-left layouts.
 */
open class TabletLandscapePlayerPaddings(
    override val ratingStartPadding: Dp = 16.dp,
    override val skipButtonOffsetX: Dp = 8.dp,
    override val playerControlMenuItemHorizontalPadding: Dp = 30.dp,
    override val playerControlMenuItemVerticalPadding: Dp = 14.dp,
    override val playerSettingsTabsStartPadding: Dp = 52.dp,
    override val playerSettingsTopPadding: Dp = 16.dp,
    override val playerButtonPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 94.dp,
        end = 0.dp,
        bottom = 164.dp,
    ),
    override val brightnessBarPadding: PaddingValues = PaddingValues(
        start = 2.dp,
        top = 94.dp,
        end = 0.dp,
        bottom = 164.dp,
    ),
    override val volumeBarPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 94.dp,
        end = 2.dp,
        bottom = 164.dp,
    ),
    override val landscapeSeekbarPadding: Dp = 44.dp,
    override val landscapeSeekbarBottomPadding: Dp = 52.dp,
    override val portraitSeekbarHorizontalPadding: Dp = 12.dp,
    override val portraitBottomInfoTopPadding: Dp = 8.dp,
    override val portraitBottomInfoBottomPadding: Dp = 4.dp,
    override val headerPadding: Dp = 32.dp,
    override val seekbarIndicatorTextVerticalPadding: Dp = 12.dp,
    override val seekbarIndicatorTextHorizontalPadding: Dp = 0.dp,
    override val onboardingHeaderPadding: Dp = 32.dp,
    override val onboardingLanguageBottomPadding: Dp = 32.dp,
    override val onboardingLanguageTabHorizontalPadding: Dp = 16.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 8.dp,
    override val headerButtonPadding: PaddingValues = PaddingValues(
        start = 12.dp,
        top = 12.dp,
        end = 8.dp,
        bottom = 12.dp,
    ),
    override val errorHeaderVerticalPadding: Dp = 12.dp,
    override val errorHeaderHorizontalPadding: Dp = 20.dp,
    override val errorBodyHorizontalPadding: Dp = 0.dp,
) : PlayerPaddings
