package com.melsania.mediamobile.util

import androidx.compose.runtime.Immutable

/**
 * Size information for representing window metrics
 * [width] Window width abstracted into classes
 * [height] Window height abstracted into classes
 */
@Immutable
data class WindowSize(val width: WindowSizeClass, val height: WindowSizeClass)
