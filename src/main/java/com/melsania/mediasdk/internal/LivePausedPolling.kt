package com.melsania.mediasdk.internal

import kotlinx.coroutines.delay

internal suspend fun InternalPlayerImpl.pollLivePaused() {
    // Refresh position, duration and buffer progress every 500 ms until the session is gone.
    delay(500L)
    while (true) {
        // The only exit: polling stops once no session exists.
        val s = currentSession() ?: return
        val nowSec = s.player.clock().nowMs() / 1000
        val duration = (s.stats.liveEdge() - nowSec).coerceAtLeast(0L)
        // Clamped to the window, e.g. edge 130, now 100 gives duration 30, so position 45 becomes
        // 30.
        val position = s.stats.position().coerceIn(0L, duration)
        val window = s.stats.bufferedPosition().coerceAtLeast(0L)
        val bufferingProgress = if (duration > 0) {
            (window.toFloat() / duration).coerceIn(0f, 1f)
        } else {
            // Duration is 0 at or past the live edge; this avoids dividing by zero.
            0f
        }

        playerState.value = playerState.value.copy(
            positionMs = position,
            durationMs = duration,
            bufferingProgress = bufferingProgress,
        )
        delay(500L)
    }
}
