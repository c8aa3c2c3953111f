/*
 * Keeps the seekbar's shown progress apart from the player's while the user drags. Once a drag
 * stops, isSeeking holds until the player reports a progress near the dragged value.
 * syncFromPlayer ignores player updates during both phases.
 */
package com.melsania.mediamobile.views.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

class SeekbarUiState(initialProgress: Float) {
    var progress by mutableStateOf(initialProgress)
        private set

    var isDragging by mutableStateOf(false)
        private set

    var isSeeking by mutableStateOf(false)
        private set

    fun onProgressChanged(progressFraction: Float) {
        this.progress = progressFraction
    }

    fun onDragStarted() {
        isDragging = true
    }

    fun onDragStopped() {
        isDragging = false
        isSeeking = true
    }

    /**
     * Example: with progress 0.50, a player value of 0.505 differs by 0.005 < 0.01 and ends the
     * seek; 0.52 keeps it pending.
     */
    fun completeSeekIfMatched(playerProgress: Float, tolerance: Float = 0.01f) {
        if (isSeeking && abs(playerProgress - progress) < tolerance) {
            isSeeking = false
        }
    }

    fun resetInteraction() {
        isDragging = false
        isSeeking = false
    }

    fun syncFromPlayer(playerProgress: Float) {
        if (!isDragging && !isSeeking) {
            progress = playerProgress
        }
    }
}
