/*
 * Declares the player typography local and two builders that derive its styles from the Hotstar
 * typography for landscape and portrait layouts.
 */
@file:JvmName("PlayerTypographyKt")

package com.melsania.mediamobile.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Uses compositionLocalOf, so changing the provided value recomposes only the readers. Reading it
 * with no provider throws.
 */
internal val LocalPlayerTypography = compositionLocalOf<PlayerTypography> {
    throw IllegalStateException("Player typography not provided")
}

/**
 * Reads HotstarTheme.typography, so call it only where LocalHotstarTypography is provided.
 */
@Composable
internal fun getLandscapePlayerTypography(): PlayerTypography {
    return PlayerTypography(
        remainingTimeTextStyle = HotstarTheme.typography.bodyRegular3,
        skipNumberTextStyle = HotstarTheme.typography.h5,
    )
}

/**
 * Portrait uses captionSemiBold1 for both styles.
 */
@Composable
internal fun getPortraitPlayerTypography(): PlayerTypography {
    return PlayerTypography(
        remainingTimeTextStyle = HotstarTheme.typography.captionSemiBold1,
        skipNumberTextStyle = HotstarTheme.typography.captionSemiBold1,
    )
}
