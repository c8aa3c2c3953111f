/*
 * Composition-local WatchSpaces: readers recompose when the provided value changes, and reading
 * with no provider throws IllegalStateException.
 */
@file:JvmName("WatchSpacesKt")

package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalWatchSpaces: ProvidableCompositionLocal<WatchSpaces> = compositionLocalOf<WatchSpaces> {
    throw IllegalStateException("Watch spaces not provided")
}
