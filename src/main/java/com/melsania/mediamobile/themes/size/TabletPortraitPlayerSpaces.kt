/*
 * Portrait player spaces: the landscape set with only errorBodySpace changed.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TabletPortraitPlayerSpaces(
    override val errorBodySpace: Dp = 24.dp
) : TabletLandscapePlayerSpaces()
