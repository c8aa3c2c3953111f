/*
 * Tracks the player's chrome in Compose state: whether the controls show and animate, which single
 * overlay is open, and a counter bumped on each interaction. controlsDisabled acts as a gate.
 * Setting it hides the controls and closes any overlay, and while it is true, showControls,
 * toggleControls and both overlay methods return without change.
 */
package com.melsania.mediamobile.views.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class PlayerChromeState {
    var controlsVisible by mutableStateOf(false)
        private set

    /**
     * Only grows, so each markInteraction yields a new value even when every other field is
     * unchanged.
     */
    var interactionTick by mutableIntStateOf(0)
        private set

    var hasPlaybackStarted by mutableStateOf(false)
        private set

    var animateControls by mutableStateOf(false)
        private set

    var withVerticalSlideAnim by mutableStateOf(true)
        private set

    var overlayMode by mutableStateOf(PlayerOverlayMode.None)
        private set

    var controlsDisabled by mutableStateOf(false)
        private set

    val isQualityVisible: Boolean
        get() = overlayMode == PlayerOverlayMode.Quality

    val isSfnVisible: Boolean
        get() = overlayMode == PlayerOverlayMode.Sfn

    /**
     * Setting it back to false restores neither the controls nor the overlay; they stay hidden
     * until shown again.
     */
    fun updateControlsDisabled(disabled: Boolean) {
        controlsDisabled = disabled
        if (disabled) {
            controlsVisible = false
            overlayMode = PlayerOverlayMode.None
        }
    }

    fun enableAnimation() {
        animateControls = true
    }

    /**
     * animate=false leaves animateControls as it was rather than clearing it, so an earlier true
     * stays in effect.
     */
    fun showControls(animate: Boolean = true) {
        if (controlsDisabled) return
        if (animate) animateControls = true
        controlsVisible = true
    }

    fun hideControls() {
        controlsVisible = false
    }

    fun toggleControls() {
        if (controlsDisabled) return
        animateControls = true
        controlsVisible = !controlsVisible
    }

    fun markInteraction() {
        interactionTick++
    }

    fun disableVerticalSlideTemporarily() {
        withVerticalSlideAnim = false
    }

    fun restoreVerticalSlideAnim() {
        withVerticalSlideAnim = true
    }

    /**
     * Opening an overlay hides the controls, but showControls does not reset overlayMode; only
     * clearOverlay or disabling closes it.
     */
    fun showQualityOverlay() {
        if (controlsDisabled) return
        overlayMode = PlayerOverlayMode.Quality
        controlsVisible = false
    }

    fun showSfnOverlay() {
        if (controlsDisabled) return
        overlayMode = PlayerOverlayMode.Sfn
        controlsVisible = false
    }

    fun clearOverlay() {
        overlayMode = PlayerOverlayMode.None
    }

    fun markPlaybackStarted() {
        hasPlaybackStarted = true
    }
}
