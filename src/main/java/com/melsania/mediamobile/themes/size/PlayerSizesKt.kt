/*
 * Carries PlayerSizes down the composition. With no default, any read without an enclosing
 * provider throws IllegalStateException.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPlayerSizes: ProvidableCompositionLocal<PlayerSizes> =
    staticCompositionLocalOf {
        error("Player sizes not provided")
    }
