/*
 * Composition local for Spacings with no default; any read without an enclosing provider throws
 * IllegalStateException.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalHotstarSpacings: ProvidableCompositionLocal<Spacings> =
    staticCompositionLocalOf { error("Hotstar spacings not provided") }
