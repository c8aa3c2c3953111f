/*
 * Carries the color palette down the tree; reading it with no provider throws
 * IllegalStateException.
 */
@file:JvmName("ThemeKt")

package com.melsania.mediamobile.themes

import androidx.compose.runtime.staticCompositionLocalOf
import com.melsania.mediamobile.themes.colors.HotstarColors

val LocalHotstarColors = staticCompositionLocalOf<HotstarColors> {
    throw IllegalStateException("Hotstar spacings not provided")
}
