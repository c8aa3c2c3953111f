/*
 * Composition-local WatchSizes with tracked reads: only readers recompose when it changes, and
 * reading without a provider throws.
 */
@file:JvmName("WatchSizesKt")

package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalWatchSizes: ProvidableCompositionLocal<WatchSizes> = compositionLocalOf<WatchSizes> {
    throw IllegalStateException("Watch sizes not provided")
}
