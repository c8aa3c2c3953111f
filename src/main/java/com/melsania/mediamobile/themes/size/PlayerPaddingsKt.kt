/*
 * Composition local for PlayerPaddings with no default: any read outside a provider throws
 * IllegalStateException.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPlayerPaddings: ProvidableCompositionLocal<PlayerPaddings> =
    staticCompositionLocalOf {
        error("Player paddings not provided")
    }
