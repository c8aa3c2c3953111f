package com.melsania.mediamobile.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.melsania.mediamobile.themes.colors.ColorPalette
import com.melsania.mediamobile.themes.colors.LocalPlayerColors
import com.melsania.mediamobile.themes.colors.PlayerColors
import com.melsania.mediamobile.themes.size.BorderWidths
import com.melsania.mediamobile.themes.size.Elevations
import com.melsania.mediamobile.themes.size.HotstarDefaultSpacings
import com.melsania.mediamobile.themes.size.HotstarTabletLandscapeSpacings
import com.melsania.mediamobile.themes.size.HotstarTabletPortraitSpacings
import com.melsania.mediamobile.themes.size.LandscapeWatchAlignments
import com.melsania.mediamobile.themes.size.LocalHotstarBorderWidth
import com.melsania.mediamobile.themes.size.LocalHotstarElevations
import com.melsania.mediamobile.themes.size.LocalHotstarSpacings
import com.melsania.mediamobile.themes.size.LocalPlayerPaddings
import com.melsania.mediamobile.themes.size.LocalPlayerSizes
import com.melsania.mediamobile.themes.size.LocalPlayerSpaces
import com.melsania.mediamobile.themes.size.LocalWatchAlignments
import com.melsania.mediamobile.themes.size.LocalWatchPaddings
import com.melsania.mediamobile.themes.size.LocalWatchSizes
import com.melsania.mediamobile.themes.size.LocalWatchSpaces
import com.melsania.mediamobile.themes.size.MobileLandscapePlayerPaddings
import com.melsania.mediamobile.themes.size.MobileLandscapePlayerSizes
import com.melsania.mediamobile.themes.size.MobileLandscapePlayerSpaces
import com.melsania.mediamobile.themes.size.MobileLandscapeWatchPaddings
import com.melsania.mediamobile.themes.size.MobileLandscapeWatchSizes
import com.melsania.mediamobile.themes.size.MobileLandscapeWatchSpaces
import com.melsania.mediamobile.themes.size.MobilePortraitPlayerPaddings
import com.melsania.mediamobile.themes.size.MobilePortraitPlayerSizes
import com.melsania.mediamobile.themes.size.MobilePortraitPlayerSpaces
import com.melsania.mediamobile.themes.size.MobilePortraitWatchPaddings
import com.melsania.mediamobile.themes.size.MobilePortraitWatchSizes
import com.melsania.mediamobile.themes.size.MobilePortraitWatchSpaces
import com.melsania.mediamobile.themes.size.PortraitWatchAlignments
import com.melsania.mediamobile.themes.size.TabletLandscapePlayerPaddings
import com.melsania.mediamobile.themes.size.TabletLandscapePlayerSizes
import com.melsania.mediamobile.themes.size.TabletLandscapePlayerSpaces
import com.melsania.mediamobile.themes.size.TabletLandscapeWatchPaddings
import com.melsania.mediamobile.themes.size.TabletLandscapeWatchSizes
import com.melsania.mediamobile.themes.size.TabletLandscapeWatchSpaces
import com.melsania.mediamobile.themes.size.TabletPortraitPlayerPaddings
import com.melsania.mediamobile.themes.size.TabletPortraitPlayerSizes
import com.melsania.mediamobile.themes.size.TabletPortraitPlayerSpaces
import com.melsania.mediamobile.themes.size.TabletPortraitWatchPaddings
import com.melsania.mediamobile.themes.size.TabletPortraitWatchSizes
import com.melsania.mediamobile.themes.size.TabletPortraitWatchSpaces
import com.melsania.mediamobile.themes.typography.LocalHotstarTypography
import com.melsania.mediamobile.themes.typography.LocalWatchTypography
import com.melsania.mediamobile.themes.typography.getLandscapeWatchTypography
import com.melsania.mediamobile.themes.typography.getPortraitWatchTypography
import com.melsania.mediamobile.themes.typography.getTypographyDefault
import com.melsania.mediamobile.util.LocalWindowSize
import com.melsania.mediamobile.util.isTabletSizeClass
import com.melsania.mediamobile.util.rememberWindowSize

/** Whether the player shows its landscape layout; null outside the player. */
val LocalPlayerUiLandscape = compositionLocalOf<Boolean?> { null }

/**
 * Provides the player's theme: the Hotstar colours, typography, spacings, shapes and sizes, and
 * the player and watch sizes for the window (mobile or tablet) and layout (landscape or portrait).
 */
@Composable
fun MobilePlayerTheme(content: @Composable () -> Unit) {
    val windowSize = rememberWindowSize()
    val tablet = windowSize.isTabletSizeClass()
    val landscape = LocalPlayerUiLandscape.current ?: true
    CompositionLocalProvider(
        LocalWindowSize provides windowSize,
        LocalHotstarColors provides ColorPalette,
        LocalHotstarTypography provides getTypographyDefault(FontFamily.Default, Color.Unspecified),
        LocalHotstarSpacings provides when {
            !tablet -> HotstarDefaultSpacings()
            landscape -> HotstarTabletLandscapeSpacings()
            else -> HotstarTabletPortraitSpacings()
        },
        LocalHotstarBorderWidth provides BorderWidths(),
        LocalHotstarElevations provides Elevations(),
        LocalHotstarShapes provides DefaultHotstarShapes(),
        LocalPlayerColors provides PlayerColors(),
    ) {
        CompositionLocalProvider(
            LocalPlayerPaddings provides when {
                tablet && landscape -> TabletLandscapePlayerPaddings()
                tablet -> TabletPortraitPlayerPaddings()
                landscape -> MobileLandscapePlayerPaddings()
                else -> MobilePortraitPlayerPaddings()
            },
            LocalPlayerSizes provides when {
                tablet && landscape -> TabletLandscapePlayerSizes()
                tablet -> TabletPortraitPlayerSizes()
                landscape -> MobileLandscapePlayerSizes()
                else -> MobilePortraitPlayerSizes()
            },
            LocalPlayerSpaces provides when {
                tablet && landscape -> TabletLandscapePlayerSpaces()
                tablet -> TabletPortraitPlayerSpaces()
                landscape -> MobileLandscapePlayerSpaces()
                else -> MobilePortraitPlayerSpaces()
            },
            LocalPlayerTypography provides
                if (landscape) getLandscapePlayerTypography() else getPortraitPlayerTypography(),
            LocalWatchPaddings provides when {
                tablet && landscape -> TabletLandscapeWatchPaddings()
                tablet -> TabletPortraitWatchPaddings()
                landscape -> MobileLandscapeWatchPaddings()
                else -> MobilePortraitWatchPaddings()
            },
            LocalWatchSizes provides when {
                tablet && landscape -> TabletLandscapeWatchSizes()
                tablet -> TabletPortraitWatchSizes()
                landscape -> MobileLandscapeWatchSizes()
                else -> MobilePortraitWatchSizes()
            },
            LocalWatchSpaces provides when {
                tablet && landscape -> TabletLandscapeWatchSpaces()
                tablet -> TabletPortraitWatchSpaces()
                landscape -> MobileLandscapeWatchSpaces()
                else -> MobilePortraitWatchSpaces()
            },
            LocalWatchAlignments provides
                if (landscape) LandscapeWatchAlignments() else PortraitWatchAlignments(),
            LocalWatchTypography provides
                if (landscape) getLandscapeWatchTypography() else getPortraitWatchTypography(),
            content = content,
        )
    }
}
