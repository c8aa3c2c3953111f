/*
 * Declares the shared spacing scale, space00 through space22, along with tray and onboarding
 * paddings, all as Dp values. A composition local supplies an implementation, and every member
 * must be defined by it.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface Spacings {
    val space00: Dp
    val space01: Dp
    val space02: Dp
    val space03: Dp
    val space04: Dp
    val space05: Dp
    val space06: Dp
    val space07: Dp
    val space08: Dp
    val space09: Dp
    val space10: Dp
    val space11: Dp
    val space12: Dp
    val space13: Dp
    val space14: Dp
    val space15: Dp
    val space16: Dp
    val space17: Dp
    val space18: Dp
    val space19: Dp
    val space20: Dp
    val space21: Dp
    val space22: Dp
    /**
     * The tray paddings sit outside the numbered scale. Changing a numbered space therefore leaves
     * them unchanged unless an implementation derives one from the other.
     */
    val traySpacePadding01: Dp
    val traySpacePadding02: Dp
    val traySpacePadding03: Dp
    val traySpacePadding04: Dp
    val traySpacePadding05: Dp
    val traySpacePadding06: Dp

    // Specific to Onboarding
    val onBoardingContentHorizontalPadding01: Dp
    val onBoardingContentHorizontalPadding02: Dp
    val onBoardingContentHorizontalPadding03: Dp
    val onBoardingHeaderHorizontalPadding: Dp
}
