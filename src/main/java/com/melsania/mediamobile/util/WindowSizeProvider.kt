/*
 * Maps a window size in dp to width and height size classes and exposes a composition local that
 * throws if it is read without a provider.
 */
package com.melsania.mediamobile.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Local size class for the window
 */
val LocalWindowSize by lazy { compositionLocalOf<WindowSize> { throw IllegalStateException("WindowSize not found") } }

fun WindowSize.isTabletSizeClass(): Boolean {
    // Both dimensions must be MEDIUM or EXPANDED; for example, 700 × 400 dp gives MEDIUM ×
    // COMPACT, so the result is false.
    return (width == WindowSizeClass.MEDIUM || width == WindowSizeClass.EXPANDED) && (height in listOf(
        WindowSizeClass.MEDIUM, WindowSizeClass.EXPANDED
    ))
}

/**
 * Holds information about the closest matching window size classes
 */
@Composable
fun rememberWindowSize(): WindowSize {
    // Uses the configuration's screen size in dp.
    val configuration = LocalConfiguration.current

    val sizeDp = DpSize(
        width = configuration.screenWidthDp.dp,
        height = configuration.screenHeightDp.dp
    )

    return rememberWindowSize(sizeDp)
}

/**
 * Holds information about the closest matching window size classes
 */
@Composable
fun rememberWindowSize(sizeDp: DpSize): WindowSize {
    fun windowSize(width: Dp, height: Dp): WindowSize {
        val sizeX = when {
            // Width is COMPACT below 600 dp, MEDIUM from 600 dp up to 840 dp and EXPANDED from 840
            // dp on; height uses 480 dp and 900 dp instead.
            width < 600.dp -> WindowSizeClass.COMPACT
            width < 840.dp -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
        val sizeY = when {
            height < 480.dp -> WindowSizeClass.COMPACT
            height < 900.dp -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
        return WindowSize(sizeX, sizeY)
    }

    // The classes are recomputed only when sizeDp changes.
    return remember(sizeDp) { windowSize(sizeDp.width, sizeDp.height) }
}
