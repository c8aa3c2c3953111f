/*
 * Declares three Dp gaps that the player reads: rating, error body and control menu item spacing.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface PlayerSpaces {
    val ratingSpace: Dp
    val errorBodySpace: Dp
    val playerControlMenuItemSpace: Dp
}
