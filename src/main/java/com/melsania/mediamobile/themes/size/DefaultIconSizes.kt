package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.IconSizeTokens

/**
 * Default [IconSizes] implementation.
 */
@Immutable
public data class DefaultIconSizes(
    override val size03: Dp = IconSizeTokens.iconSize03,
    override val size04: Dp = IconSizeTokens.iconSize04,
    override val size05: Dp = IconSizeTokens.iconSize05,
    override val size06: Dp = IconSizeTokens.iconSize06,
    override val size07: Dp = IconSizeTokens.iconSize07,
    override val size08: Dp = IconSizeTokens.iconSize08,
    override val size09: Dp = IconSizeTokens.iconSize09,
    override val size10: Dp = IconSizeTokens.iconSize10,
    override val size01: Dp = IconSizeTokens.iconSize01,
    override val size02: Dp = 18.dp
) : IconSizes
