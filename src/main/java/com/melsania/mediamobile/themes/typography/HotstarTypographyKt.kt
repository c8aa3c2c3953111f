/*
 * Static composition-local typography: a change recomposes the whole provided subtree, not just
 * readers, and reading with no provider throws.
 */
@file:JvmName("HotstarTypographyKt")

package com.melsania.mediamobile.themes.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalHotstarTypography: ProvidableCompositionLocal<HotstarTypography> = staticCompositionLocalOf<HotstarTypography> {
    throw IllegalStateException("Hotstar Typography not provided")
}
