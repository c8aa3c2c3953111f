package com.melsania.mediamobile.molecules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Hysteresis: true once timestamp reaches the entry threshold, false once below the exit one. E.g.
 * entry 30, exit 10, timestamp 20 keeps the last result.
 */
@Composable
fun rememberShowBehindLive(
    timestamp: Long,
    behindLiveEntryThreshold: Long,
    behindLiveExitThreshold: Long,
): Boolean {
    // For Hysteretic state management, we need a state holder that persists
    // across multiple calls but only retains the latest state and not the older ones
    val show = remember { mutableStateOf(false) }

    // On every update, the show value is either updated or retained from it's previous state
    show.value = if (timestamp >= behindLiveEntryThreshold) {
        true
    } else if (timestamp < behindLiveExitThreshold) {
        false
    } else {
        show.value
    }
    return show.value
}
