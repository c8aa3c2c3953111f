/*
 * Holds one fixed set of spacing values as Dp constants, covering a general scale from space00 to
 * space22 plus onboarding and tray paddings, and exposes them through the Spacings interface.
 * Every value has a default, so calling the constructor with no arguments yields the whole set,
 * and copy can replace single entries.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class HotstarTabletPortraitSpacings(
    override val space00: Dp = 0.dp,
    override val space01: Dp = 2.dp,
    override val space02: Dp = 4.dp,
    override val space03: Dp = 8.dp,
    override val space04: Dp = 12.dp,
    override val space05: Dp = 16.dp,
    override val space06: Dp = 20.dp,
    override val space07: Dp = 24.dp,
    override val space08: Dp = 32.dp,
    override val space09: Dp = 40.dp,
    override val space10: Dp = 48.dp,
    override val space11: Dp = 56.dp,
    override val space12: Dp = 64.dp,
    override val space13: Dp = 80.dp,
    override val space14: Dp = 96.dp,
    override val space15: Dp = 112.dp,
    override val space16: Dp = 128.dp,
    override val space17: Dp = 148.dp,
    override val space18: Dp = 172.dp,
    override val space19: Dp = 200.dp,
    override val space20: Dp = 232.dp,
    override val space21: Dp = 300.dp,
    override val space22: Dp = 360.dp,

    override val onBoardingContentHorizontalPadding01: Dp = 120.dp,
    override val onBoardingContentHorizontalPadding02: Dp = 120.dp,
    override val onBoardingContentHorizontalPadding03: Dp = 120.dp,
    override val onBoardingHeaderHorizontalPadding: Dp = 120.dp,

    override val traySpacePadding01: Dp = 24.dp,
    override val traySpacePadding02: Dp = 104.dp,
    override val traySpacePadding03: Dp = 72.dp,
    override val traySpacePadding04: Dp = 72.dp,
    override val traySpacePadding05: Dp = 72.dp,
    override val traySpacePadding06: Dp = 75.dp,
) : Spacings
