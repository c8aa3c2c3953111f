/*
 * Declares the alignment a theme supplies for the player control menu.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.Alignment

interface WatchAlignments {
    val playerControlMenuAlignment: Alignment
}
