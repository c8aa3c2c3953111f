/*
 * Declares the dimensions the player UI reads, covering icons, buttons, the progress bar and
 * scrubber, settings, error screens, brightness controls and the loading logo. Composables obtain
 * an implementation through LocalPlayerSizes, and each implementation must define every member.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface PlayerSizes {
    val gestureHorizontalMargin: Dp
    val gestureVerticalMargin: Dp
    val defaultIconSize: Dp
    val iconButtonSize: Dp
    val retryIconSpace: Dp
    val retryIconSize: Dp
    val retryButtonWidth: Dp
    val retryButtonCornerRadius: Dp
    /**
     * This member is typed as Dp rather than a text unit, so a caller that needs an sp font size
     * has to convert it.
     */
    val reportIssueTextSize: Dp
    val progressBarDraggingHeight: Dp
    val progressBarStaticHeight: Dp
    val scrubberDraggableBlockHeight: Dp
    val scrubberDraggableBlockWidth: Dp
    val scrubberDraggingSize: Dp
    val scrubberStaticSize: Dp
    val remainingTimeTextWidth: Dp
    val playerSettingsVideoQualityListMinWidth: Dp
    val playerSettingsItemStartOffset: Dp
    val playerSettingsItemTitleStartOffset: Dp
    val playerSettingsTabUnderlineHeight: Dp
    val playerSettingsTabMinHeight: Dp
    val verticalSliderIconBottomPadding: Dp
    val errorImageWidth: Dp
    val errorImageHeight: Dp
    val errorBodyWidth: Dp
    val actionSheetMaxWidth: Dp
    val centerPlayPauseTapSize: Dp
    val playButtonSize: Dp
    val skipButtonWidth: Dp
    val skipButtonHeight: Dp
    val skipButtonAreaWidth: Dp
    val playerButtonTapSize: Dp
    val brightnessTapAreaWidth: Dp
    val brightnessTapAreaHeight: Dp
    val brightnessIconSize: Dp
    val brightnessSeekbarHeight: Dp
    val loadingLogoSize: Dp
}
