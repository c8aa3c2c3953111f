/*
 * Bundles a player header's visibility flags, texts, icon names and a long-press duration into one
 * immutable value.
 */
package com.melsania.mediamobile.views

/**
 * Being a data class gives value equality and copy(), so a new state is a copy with a few fields
 * changed; no field has a default.
 */
data class PlayerHeaderUiModel(
    val visible: Boolean,
    val hasPlaybackStarted: Boolean,
    val title: String,
    val subtitle: String,
    val headerTitleVisible: Boolean,
    val headerSubtitleVisible: Boolean,
    val animateControls: Boolean,
    val controlsWithVerticalSlideAnim: Boolean,
    val backButtonVisible: Boolean,
    val backIconName: String,
    val showLandscapeUi: Boolean,
    val lockButtonVisible: Boolean,
    val settingsButtonVisible: Boolean,
    val qualityButtonVisible: Boolean,
    val hasExternalPortraitSettingsHost: Boolean,
    val settingsIconName: String,
    val qualityOverlayEnable: Boolean,
    val sfnEnabled: Boolean,
    val sfnLongPressDurationMs: Long,
    val isResponsiveLaunchMode: Boolean,
    val fullScreenButtonVisible: Boolean,
    val isTransitioningToLocked: Boolean,
)
