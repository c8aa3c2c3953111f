/*
 * Holds a read-only snapshot of boolean flags for the player's center controls, keeping each seek
 * and play/pause button's visibility separate from whether it accepts input.
 */
package com.melsania.mediamobile.views

/**
 * Being a data class, two snapshots with the same flags are equal, and copy() produces a changed
 * snapshot while leaving the original untouched.
 */
data class PlayerCenterUiModel(
    val controlsLayerVisible: Boolean,
    val isDragging: Boolean,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val playPauseVisible: Boolean,
    val playPauseInteractive: Boolean,
    val loaderEnabled: Boolean,
    val isEnableAutoAdaptLPD: Boolean,
    val seekBackwardVisible: Boolean,
    val seekBackwardInteractive: Boolean,
    val seekForwardVisible: Boolean,
    val seekForwardInteractive: Boolean,
    val areControlsLocked: Boolean
)
