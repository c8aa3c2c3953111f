/*
 * Supplies default Dp gaps for ratings, control menu items and the error body, implementing
 * PlayerSpaces.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class TabletLandscapePlayerSpaces(
    override val ratingSpace: Dp = 2.dp,
    override val playerControlMenuItemSpace: Dp = 4.dp,
    override val errorBodySpace: Dp = 20.dp
) : PlayerSpaces
