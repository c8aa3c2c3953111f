/*
 * Declares the padding values the player UI reads, and composables get an implementation through
 * LocalPlayerPaddings. Because it is an interface, every implementation must supply all of these
 * members.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

interface PlayerPaddings {
    /**
     * PaddingValues members can hold a different value for each side. The Dp members are single
     * values, and the caller decides which sides each one applies to.
     */
    val headerButtonPadding: PaddingValues
    val volumeBarPadding: PaddingValues
    val brightnessBarPadding: PaddingValues
    val landscapeSeekbarPadding: Dp
    val landscapeSeekbarBottomPadding: Dp
    val portraitSeekbarHorizontalPadding: Dp
    val portraitBottomInfoTopPadding: Dp
    val portraitBottomInfoBottomPadding: Dp
    val seekbarIndicatorTextHorizontalPadding: Dp
    val seekbarIndicatorTextVerticalPadding: Dp
    val skipButtonOffsetX: Dp
    val ratingStartPadding: Dp
    val onboardingHeaderPadding: Dp
    val onboardingLanguageTabHorizontalPadding: Dp
    val onboardingLanguageTabVerticalPadding: Dp
    val onboardingLanguageBottomPadding: Dp
    val playerSettingsTopPadding: Dp
    val playerSettingsTabsStartPadding: Dp
    val playerControlMenuItemHorizontalPadding: Dp
    val playerControlMenuItemVerticalPadding: Dp
    val errorHeaderHorizontalPadding: Dp
    val errorHeaderVerticalPadding: Dp
    val errorBodyHorizontalPadding: Dp
    val headerPadding: Dp
    val playerButtonPadding: PaddingValues
}
