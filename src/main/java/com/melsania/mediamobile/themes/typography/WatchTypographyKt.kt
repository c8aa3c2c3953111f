/*
 * Builds landscape and portrait watch typography from the current HotstarTheme and shares one
 * through a static composition local, which a caller must provide before readers access it.
 */
@file:JvmName("WatchTypographyKt")

package com.melsania.mediamobile.themes.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.melsania.mediamobile.themes.HotstarTheme

private fun requireWatchTypography(): WatchTypography {
    // Runs as the local's default factory, so reading it with no provider above throws.
    error("Watch typography not provided")
}

/**
 * Being static, changing the provided value recomposes the whole provided subtree, not only
 * readers.
 */
val LocalWatchTypography: ProvidableCompositionLocal<WatchTypography> =
    staticCompositionLocalOf { requireWatchTypography() }

@Composable
fun getLandscapeWatchTypography() =
    WatchTypography(
        remainingTimeTextStyle = HotstarTheme.typography.bodyRegular3,
        reportItemSubtitleColor = HotstarTheme.colors.onSurfaceAlt,
        settingsItemTitleColor = HotstarTheme.colors.onImageAlt2,
        selectedSettingsItemTitleColor = HotstarTheme.colors.onImage,
        settingsItemDescriptionColor = HotstarTheme.colors.onImageAlt2
    )

/**
 * Unlike landscape, uses captionSemiBold1 and surface rather than image colours for settings
 * items.
 */
@Composable
fun getPortraitWatchTypography() =
    WatchTypography(
        remainingTimeTextStyle = HotstarTheme.typography.captionSemiBold1,
        reportItemSubtitleColor = HotstarTheme.colors.onSurfaceAlt,
        settingsItemTitleColor = HotstarTheme.colors.onSurfaceAlt,
        selectedSettingsItemTitleColor = HotstarTheme.colors.onSurface,
        settingsItemDescriptionColor = HotstarTheme.colors.onSurfaceAlt2
    )
