package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.CompletionCallback

/**
 * Default [IconSizes] implementation.
 */
@Immutable
public data class DefaultIconSizes(
    override val size03: Dp = CompletionCallback.iconSize03,
    override val size04: Dp = CompletionCallback.iconSize04,
    override val size05: Dp = CompletionCallback.iconSize05,
    override val size06: Dp = CompletionCallback.iconSize06,
    override val size07: Dp = CompletionCallback.iconSize07,
    override val size08: Dp = CompletionCallback.iconSize08,
    override val size09: Dp = CompletionCallback.iconSize09,
    override val size10: Dp = CompletionCallback.iconSize10,
    override val size01: Dp = CompletionCallback.iconSize01,
    override val size02: Dp = 18.dp
) : IconSizes
