/*
 * Composition local for PlayerSpaces. It has no default, so reading it without a provider throws
 * IllegalStateException.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPlayerSpaces: ProvidableCompositionLocal<PlayerSpaces> =
    staticCompositionLocalOf {
        error("Player spaces not provided")
    }
