package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import unnamed.UpdateFloatQuery

@Immutable
data class BorderWidths(
    val borderWidth00: Dp = UpdateFloatQuery.borderWidth00,
    val borderWidth01: Dp = UpdateFloatQuery.borderWidth01,
    val borderWidth02: Dp = UpdateFloatQuery.borderWidth02,
    val borderWidth03: Dp = UpdateFloatQuery.borderWidth03,
    val borderWidth04: Dp = UpdateFloatQuery.borderWidth04,
    val borderWidth05: Dp = UpdateFloatQuery.borderWidth05
)
