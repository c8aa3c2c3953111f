/*
 * Supplies the default Dp values for the Sizes interface as one fixed scale of twenty-one steps
 * running from 0 dp to 268 dp.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The defaults rise strictly, though the gaps vary: 4 dp from 12 to 24, 8 dp up to 64, then 12 to
 * 24 dp above that. Being a data class, copy() can swap one step and keep the rest.
 */
@Immutable
data class DefaultSizes(
    override val size00: Dp = 0.dp,
    override val size01: Dp = 12.dp,
    override val size02: Dp = 16.dp,
    override val size03: Dp = 20.dp,
    override val size04: Dp = 24.dp,
    override val size05: Dp = 32.dp,
    override val size06: Dp = 40.dp,
    override val size07: Dp = 48.dp,
    override val size08: Dp = 56.dp,
    override val size09: Dp = 64.dp,
    override val size10: Dp = 80.dp,
    override val size11: Dp = 96.dp,
    override val size12: Dp = 108.dp,
    override val size13: Dp = 124.dp,
    override val size14: Dp = 140.dp,
    override val size15: Dp = 156.dp,
    override val size16: Dp = 172.dp,
    override val size17: Dp = 196.dp,
    override val size18: Dp = 220.dp,
    override val size19: Dp = 244.dp,
    override val size20: Dp = 268.dp,
) : Sizes
