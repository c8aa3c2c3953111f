/*
 * Carries the shape set down the tree; reading it with no provider throws IllegalStateException.
 */
@file:JvmName("ShapeKt")

package com.melsania.mediamobile.themes

import androidx.compose.runtime.staticCompositionLocalOf

val LocalHotstarShapes = staticCompositionLocalOf<HotstarShapes> {
    throw IllegalStateException("HotstarShapes not provided")
}
