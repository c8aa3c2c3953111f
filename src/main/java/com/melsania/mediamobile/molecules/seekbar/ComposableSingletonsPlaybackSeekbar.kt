package com.melsania.mediamobile.molecules.seekbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Held in an object so every caller shares one lambda instance rather than creating a new one on
 * each use.
 */
internal object ComposableSingletonsPlaybackSeekbar {
    // An empty box that fills all of the available space
    val fillMaxSizeBox: @Composable () -> Unit = {
        Box(
            Modifier
                .fillMaxSize()
        )
    }
}
