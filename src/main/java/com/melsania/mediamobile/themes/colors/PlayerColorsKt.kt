/*
 * Shares one PlayerColors set with composables below whichever scope provides it.
 */
package com.melsania.mediamobile.themes.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Local composition providing access to playerColors
 */
public val LocalPlayerColors: ProvidableCompositionLocal<PlayerColors> =
    compositionLocalOf {
        // A read with no provider above fails here, rather than falling back to PlayerColors'
        // default values.
        error("Player colors not provided")
    }
