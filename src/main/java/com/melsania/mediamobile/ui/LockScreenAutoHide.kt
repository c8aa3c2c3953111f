package com.melsania.mediamobile.ui

import kotlinx.coroutines.delay

/**
 * Returns at once when not visible. Cancellation during the delay skips hiding.
 */
suspend fun lockScreenAutoHide(visible: Boolean, onVisibilityChanged: (Boolean) -> Unit) {
    if (visible) {
        // Hide the overlay again after five seconds
        delay(5000L)
        onVisibilityChanged(false)
    }
}
