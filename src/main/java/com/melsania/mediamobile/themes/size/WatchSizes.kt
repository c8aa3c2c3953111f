/*
 * Declares fifteen read-only Dp measurements that an implementation must supply in full, since the
 * interface gives none a default; they can be read through LocalWatchSizes, which throws when no
 * instance was provided.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface WatchSizes {
    val actionSheetMaxWidth: Dp
    val adaptiveSpaceExpandedSize: Dp
    val bingeButtonHeight: Dp
    val liveLogoHeight: Dp
    val liveLogoWith: Dp
    val maxViewV3TabWidth: Dp
    val onboardingLanguageTabHorizontalPadding: Dp
    val onboardingLanguageTabVerticalPadding: Dp
    val overlapPlayerActionBarVerticalOffset: Dp
    val playerControlHeaderIconSize: Dp
    val playerSettingsAudioItemListMinWidth: Dp
    val playerSettingsButtonVerticalOffset: Dp
    val publishWidgetHeight: Dp
    val sideSheetSize: Dp
    val watchNextCloseIconSize: Dp
}
