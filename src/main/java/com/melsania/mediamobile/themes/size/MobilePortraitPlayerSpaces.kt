/*
 * Portrait variant of the landscape spaces that overrides only errorBodySpace, with 24 dp.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MobilePortraitPlayerSpaces(override val errorBodySpace: Dp = 24.dp) : MobileLandscapePlayerSpaces()
