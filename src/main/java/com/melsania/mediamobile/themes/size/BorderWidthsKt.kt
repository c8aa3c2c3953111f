/*
 * Shares BorderWidths through composition; a read without a provider throws.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static, so changing the provided value recomposes the whole subtree instead of tracking
 * individual readers.
 */
val LocalHotstarBorderWidth: ProvidableCompositionLocal<BorderWidths> = staticCompositionLocalOf<BorderWidths> {
    error("HotstarBorderWidth not provided")
}
