/*
 * Implements WatchAlignments for portrait, placing the player control menu at bottom center; the
 * class is open for subclasses.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.Alignment

internal open class PortraitWatchAlignments(
    override val playerControlMenuAlignment: Alignment = Alignment.BottomCenter
) : WatchAlignments
