/*
 * Places the player control menu at bottom centre; the class is open so subclasses can override
 * it.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.Alignment

open class LandscapeWatchAlignments(
    override val playerControlMenuAlignment: Alignment = Alignment.BottomCenter,
) : WatchAlignments
