/*
 * Default spacing values for PlayerSpaces; ratingSpace defaults to 0dp, so that gap adds nothing.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class MobileLandscapePlayerSpaces(
    override val ratingSpace: Dp = 0.dp,
    override val playerControlMenuItemSpace: Dp = 4.dp,
    override val errorBodySpace: Dp = 16.dp
) : PlayerSpaces
