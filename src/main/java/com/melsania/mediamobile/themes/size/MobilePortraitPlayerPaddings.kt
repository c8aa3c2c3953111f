package com.melsania.mediamobile.themes.size

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
paddings for mobile
 */
class MobilePortraitPlayerPaddings(
    override val skipButtonOffsetX: Dp = 0.dp,
    override val playerSettingsTabsStartPadding: Dp = 0.dp,
    override val playerSettingsTopPadding: Dp = 0.dp,
    override val playerButtonPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 48.dp,
        end = 0.dp,
        bottom = 50.dp,
    ),
    override val headerPadding: Dp = 0.dp,
    override val seekbarIndicatorTextHorizontalPadding: Dp = 12.dp,
    override val onboardingLanguageTabHorizontalPadding: Dp = 12.dp,
    override val onboardingLanguageTabVerticalPadding: Dp = 9.dp,
    override val headerButtonPadding: PaddingValues = PaddingValues(
        start = 12.dp,
        top = 12.dp,
        end = 8.dp,
        bottom = 12.dp,
    ),
    override val errorBodyHorizontalPadding: Dp = 10.dp,
) : MobileLandscapePlayerPaddings()
