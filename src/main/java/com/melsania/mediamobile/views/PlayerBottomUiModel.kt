package com.melsania.mediamobile.views

/**
 * UI state for the player's bottom controls.
 */
data class PlayerBottomUiModel(
    val goLiveLabel: String,
    val showLandscapeUi: Boolean,
    val seekbarVisible: Boolean,
    val seekbarInteractive: Boolean,
    val controlsLayerVisible: Boolean,
    val seekbarProgress: Float,
    val durationMs: Long,
    val loadingProgress: Float,
    val isLive: Boolean,
    val liveLabel: String,
    val goLiveShowThresholdMs: Long,
    val goLiveHideThresholdMs: Long,
    val goLiveButtonVisible: Boolean,
    val liveOffsetIndicatorVisible: Boolean,
    val seekDragEnabled: Boolean,
    val controlsWithVerticalSlideAnim: Boolean
)
