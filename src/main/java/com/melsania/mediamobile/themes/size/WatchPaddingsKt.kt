/*
 * Exposes the composition-local WatchPaddings; reading it where no value was provided throws
 * IllegalStateException, because there is no default.
 */
@file:JvmName("WatchPaddingsKt")

package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalWatchPaddings: ProvidableCompositionLocal<WatchPaddings> = compositionLocalOf<WatchPaddings> {
    throw IllegalStateException("Watch paddings not provided")
}
