/*
 * Groups the player's paddings, colors, spaces, sizes and typography. Each getter returns the
 * current value of its CompositionLocal, so a player subtree sees whatever its nearest providers
 * supplied.
 */
package com.melsania.mediamobile.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.melsania.mediamobile.themes.colors.LocalPlayerColors
import com.melsania.mediamobile.themes.colors.PlayerColors
import com.melsania.mediamobile.themes.size.LocalPlayerPaddings
import com.melsania.mediamobile.themes.size.LocalPlayerSizes
import com.melsania.mediamobile.themes.size.LocalPlayerSpaces
import com.melsania.mediamobile.themes.size.PlayerPaddings
import com.melsania.mediamobile.themes.size.PlayerSizes
import com.melsania.mediamobile.themes.size.PlayerSpaces

object PlayerTheme {
    val paddings: PlayerPaddings
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerPaddings.current

    val colors: PlayerColors
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerColors.current


    val spaces: PlayerSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerSpaces.current

    val sizes: PlayerSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerSizes.current

    /**
     * LocalPlayerTypography has no default and throws IllegalStateException when it is not
     * provided. The two builders in this package are getLandscapePlayerTypography and
     * getPortraitPlayerTypography.
     */
    val typography: PlayerTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerTypography.current

}
