/*
 * Holds elevation levels for named surfaces, from 0 dp for None to 7 dp for ActionSheet.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each role sits 1 dp above the one before, so the order of fields gives the stacking order.
 */
@Immutable
data class Elevations(
    val None: Dp = 0.dp,
    val FloatingAction: Dp = 1.dp,
    val AppBar: Dp = 2.dp,
    val BrowseSheet: Dp = 3.dp,
    val TitleSearchBar: Dp = 4.dp,
    val BottomNav: Dp = 5.dp,
    val PayerWatchPage: Dp = 6.dp,
    val ActionSheet: Dp = 7.dp,
)
