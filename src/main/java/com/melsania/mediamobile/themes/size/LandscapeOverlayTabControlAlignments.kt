/*
 * Variant of the landscape watch alignments that moves the player control menu to the bottom end.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.Alignment

open class LandscapeOverlayTabControlAlignments(
    override val playerControlMenuAlignment: Alignment = Alignment.BottomEnd,
) : LandscapeWatchAlignments()
