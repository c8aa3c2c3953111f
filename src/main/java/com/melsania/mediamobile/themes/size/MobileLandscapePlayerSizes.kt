/*
 * Supplies a fixed set of Dp measurements that satisfy PlayerSizes, one constructor parameter per
 * overridden property. Every parameter has a default, so calling the constructor with no arguments
 * yields a complete set, and a caller can replace single values by named argument while keeping
 * the rest. Each property is a read-only val, so values stay fixed after construction.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being open, the class lets a subclass pass its own values up through this constructor. Some
 * values pair up: progressBarDraggingHeight 4dp doubles progressBarStaticHeight 2dp,
 * scrubberDraggingSize 24dp exceeds scrubberStaticSize 16dp by 8dp, and playerButtonTapSize 88dp
 * exceeds playButtonSize 56dp by 32dp.
 */
open class MobileLandscapePlayerSizes(
    override val defaultIconSize: Dp = 20.dp,
    override val retryButtonWidth: Dp = 136.dp,
    override val retryButtonCornerRadius: Dp = 8.dp,
    override val retryIconSize: Dp = 16.dp,
    override val retryIconSpace: Dp = 4.dp,
    override val skipButtonHeight: Dp = 48.dp,
    override val skipButtonWidth: Dp = 60.dp,
    override val playButtonSize: Dp = 56.dp,
    override val playerButtonTapSize: Dp = 88.dp,
    override val skipButtonAreaWidth: Dp = 192.dp,
    override val centerPlayPauseTapSize: Dp = 68.dp,
    override val loadingLogoSize: Dp = 56.dp,
    override val iconButtonSize: Dp = 44.dp,
    override val gestureHorizontalMargin: Dp = 8.dp,
    override val gestureVerticalMargin: Dp = 80.dp,
    override val brightnessSeekbarHeight: Dp = 96.dp,
    override val brightnessIconSize: Dp = 24.dp,
    override val brightnessTapAreaWidth: Dp = 44.dp,
    override val brightnessTapAreaHeight: Dp = 110.dp,
    override val verticalSliderIconBottomPadding: Dp = 4.dp,
    override val progressBarStaticHeight: Dp = 2.dp,
    override val progressBarDraggingHeight: Dp = 4.dp,
    override val scrubberStaticSize: Dp = 16.dp,
    override val scrubberDraggingSize: Dp = 24.dp,
    override val scrubberDraggableBlockHeight: Dp = 52.dp,
    override val scrubberDraggableBlockWidth: Dp = 64.dp,
    override val remainingTimeTextWidth: Dp = 72.dp,
    override val playerSettingsVideoQualityListMinWidth: Dp = 670.dp,
    override val playerSettingsItemStartOffset: Dp = 20.dp,
    override val playerSettingsItemTitleStartOffset: Dp = 52.dp,
    override val playerSettingsTabMinHeight: Dp = 46.dp,
    override val playerSettingsTabUnderlineHeight: Dp = 1.dp,
    override val actionSheetMaxWidth: Dp = 520.dp,
    override val errorBodyWidth: Dp = 508.dp,
    override val errorImageHeight: Dp = 232.dp,
    override val errorImageWidth: Dp = 176.dp,
    override val reportIssueTextSize: Dp = 16.dp,
) : PlayerSizes
