/*
 * Supplies one ready-made set of spacing values for the Spacings contract as Compose Dp values.
 * space00 through space20 come straight from SpacingTokens, while space21, space22 and the
 * onboarding and tray paddings are fixed here. Because every value is a constructor default,
 * callers can swap any single value by name, in the constructor or through copy, and keep the
 * rest.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens

/**
 * The Immutable annotation tells the Compose compiler that these properties never change after
 * construction. Every property is a val of type Dp, which keeps that promise; a var property would
 * break it.
 */
@Immutable
internal data class HotstarDefaultSpacings(
    override val space00: Dp = SpacingTokens.space00,
    override val space01: Dp = SpacingTokens.space01,
    override val space02: Dp = SpacingTokens.space02,
    override val space03: Dp = SpacingTokens.space03,
    override val space04: Dp = SpacingTokens.space04,
    override val space05: Dp = SpacingTokens.space05,
    override val space06: Dp = SpacingTokens.space06,
    override val space07: Dp = SpacingTokens.space07,
    override val space08: Dp = SpacingTokens.space08,
    override val space09: Dp = SpacingTokens.space09,
    override val space10: Dp = SpacingTokens.space10,
    override val space11: Dp = SpacingTokens.space11,
    override val space12: Dp = SpacingTokens.space12,
    override val space13: Dp = SpacingTokens.space13,
    override val space14: Dp = SpacingTokens.space14,
    override val space15: Dp = SpacingTokens.space15,
    override val space16: Dp = SpacingTokens.space16,
    override val space17: Dp = SpacingTokens.space17,
    override val space18: Dp = SpacingTokens.space18,
    override val space19: Dp = SpacingTokens.space19,
    override val space20: Dp = SpacingTokens.space20,
    override val space21: Dp = 300.dp,
    override val space22: Dp = 360.dp,

    override val onBoardingContentHorizontalPadding01: Dp = 20.dp,
    override val onBoardingContentHorizontalPadding02: Dp = 0.dp,
    override val onBoardingContentHorizontalPadding03: Dp = 32.dp,
    override val onBoardingHeaderHorizontalPadding: Dp = 16.dp,

    override val traySpacePadding01: Dp = 12.dp,
    override val traySpacePadding02: Dp = 0.dp,
    override val traySpacePadding03: Dp = 16.dp,
    override val traySpacePadding04: Dp = 24.dp,
    override val traySpacePadding05: Dp = 0.dp,
    override val traySpacePadding06: Dp = 12.dp
): Spacings
