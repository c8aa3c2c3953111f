/*
 * Gives composables one entry point to the design tokens. Each getter either reads the nearest
 * provided CompositionLocal or builds a fresh default object. Shapes and colors come from static
 * locals that throw IllegalStateException when no provider sits above the caller, so screens must
 * be wrapped in providers before they read them. Every getter is @ReadOnlyComposable, so it only
 * reads state and creates no composition group.
 */
package com.melsania.mediamobile.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.melsania.mediamobile.themes.colors.HotstarColors
import com.melsania.mediamobile.themes.size.BorderWidths
import com.melsania.mediamobile.themes.size.DefaultIconSizes
import com.melsania.mediamobile.themes.size.DefaultSizes
import com.melsania.mediamobile.themes.size.Elevations
import com.melsania.mediamobile.themes.size.LocalHotstarBorderWidth
import com.melsania.mediamobile.themes.size.LocalHotstarElevations
import com.melsania.mediamobile.themes.size.LocalHotstarSpacings
import com.melsania.mediamobile.themes.size.Spacings
import com.melsania.mediamobile.themes.typography.HotstarTypography
import com.melsania.mediamobile.themes.typography.LocalHotstarTypography
import com.melsania.mediamobile.util.LocalWindowSize
import com.melsania.mediamobile.util.WindowSize

object HotstarTheme {

    val colors: HotstarColors
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarColors.current

    val typography: HotstarTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarTypography.current

    /**
     * Sizes are constructed anew on each read rather than taken from a local, so no provider in
     * the tree can override them.
     */
    val sizes: DefaultSizes
        @Composable
        @ReadOnlyComposable
        get() = DefaultSizes()

    val spacings: Spacings
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarSpacings.current

    val borderWidths: BorderWidths
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarBorderWidth.current

    val elevations: Elevations
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarElevations.current

    /**
     * Icon sizes are also a new default instance on every read, and no CompositionLocal lets a
     * subtree swap them.
     */
    val iconSizes: DefaultIconSizes
        @Composable
        @ReadOnlyComposable
        get() = DefaultIconSizes()

    val windowSize: WindowSize
        @Composable
        @ReadOnlyComposable
        get() = LocalWindowSize.current

    val shapes: HotstarShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalHotstarShapes.current
}
