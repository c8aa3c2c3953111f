/*
 * Holds one fixed Dp default for every PlayerSizes member, covering player buttons, gesture and
 * brightness areas, the progress bar and scrubber, settings lists, the action sheet and the error
 * layout. Each value is a constructor parameter with a default, so a caller can replace any single
 * size by named argument while the rest keep these values.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Open, so a subclass can pass its own arguments to this constructor. Several values come in
 * pairs: the progress bar goes from 3dp static to 5dp dragging, the scrubber from 16dp to 28dp,
 * and playerButtonTapSize (88dp) is 24dp larger than playButtonSize (64dp).
 */
open class TabletLandscapePlayerSizes(
    override val defaultIconSize: Dp = 24.dp,
    override val retryButtonWidth: Dp = 160.dp,
    override val retryButtonCornerRadius: Dp = 8.dp,
    override val retryIconSize: Dp = 16.dp,
    override val retryIconSpace: Dp = 4.dp,
    override val skipButtonHeight: Dp = 56.dp,
    override val skipButtonWidth: Dp = 70.dp,
    override val playButtonSize: Dp = 64.dp,
    override val playerButtonTapSize: Dp = 88.dp,
    override val skipButtonAreaWidth: Dp = 390.dp,
    override val centerPlayPauseTapSize: Dp = 88.dp,
    override val loadingLogoSize: Dp = 64.dp,
    override val iconButtonSize: Dp = 48.dp,
    override val gestureHorizontalMargin: Dp = 8.dp,
    override val gestureVerticalMargin: Dp = 180.dp,
    override val brightnessSeekbarHeight: Dp = 276.dp,
    override val brightnessIconSize: Dp = 32.dp,
    override val brightnessTapAreaWidth: Dp = 96.dp,
    override val brightnessTapAreaHeight: Dp = 372.dp,
    override val verticalSliderIconBottomPadding: Dp = 4.dp,
    override val progressBarStaticHeight: Dp = 3.dp,
    override val progressBarDraggingHeight: Dp = 5.dp,
    override val scrubberStaticSize: Dp = 16.dp,
    override val scrubberDraggingSize: Dp = 28.dp,
    override val scrubberDraggableBlockHeight: Dp = 64.dp,
    override val scrubberDraggableBlockWidth: Dp = 72.dp,
    override val remainingTimeTextWidth: Dp = 90.dp,
    override val playerSettingsVideoQualityListMinWidth: Dp = 670.dp,
    override val playerSettingsItemStartOffset: Dp = 20.dp,
    override val playerSettingsItemTitleStartOffset: Dp = 52.dp,
    override val playerSettingsTabMinHeight: Dp = 46.dp,
    override val playerSettingsTabUnderlineHeight: Dp = 1.dp,
    override val actionSheetMaxWidth: Dp = 954.dp,
    override val errorBodyWidth: Dp = 572.dp,
    override val errorImageHeight: Dp = 320.dp,
    override val errorImageWidth: Dp = 240.dp,
    override val reportIssueTextSize: Dp = 18.dp
) : PlayerSizes
