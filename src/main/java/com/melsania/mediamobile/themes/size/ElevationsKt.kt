/*
 * Declares the composition local through which composables read the current Elevations.
 */
@file:JvmName("ElevationsKt")

package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalHotstarElevations: ProvidableCompositionLocal<Elevations> = staticCompositionLocalOf {
    // Has no fallback, so a read outside a provider fails at runtime.
    throw IllegalStateException("Hotstar elevations not provided")
}
