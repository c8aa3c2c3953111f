/*
 * Holds Compose-observable lock state for the player controls. lock sets every flag together and
 * marks a transition that lasts until finishTransition clears it. The overlay flag can then be
 * shown, hidden or toggled on its own until unlock clears both the lock and the overlay.
 */
package com.melsania.mediamobile.views.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf

class LockUiState {
    var areControlsLocked by mutableStateOf(false)
        private set

    var lockScreenUiVisible by mutableStateOf(false)
        private set

    var isTransitioningToLocked by mutableStateOf(false)
        private set

    var controlsVisibleBeforeLock by mutableStateOf(false)
        private set

    fun lock(controlsWereVisible: Boolean) {
        isTransitioningToLocked = true
        controlsVisibleBeforeLock = controlsWereVisible
        areControlsLocked = true
        lockScreenUiVisible = true
    }

    fun finishTransition() {
        isTransitioningToLocked = false
    }

    fun updateOverlayVisibility(visible: Boolean) {
        lockScreenUiVisible = visible
    }

    fun toggleOverlayVisibility() {
        lockScreenUiVisible = !lockScreenUiVisible
    }

    /**
     * Leaves controlsVisibleBeforeLock and isTransitioningToLocked as they were, so a transition
     * still marked stays marked.
     */
    fun unlock() {
        areControlsLocked = false
        lockScreenUiVisible = false
    }
}
