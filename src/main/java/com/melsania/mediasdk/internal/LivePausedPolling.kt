package com.melsania.mediasdk.internal

import kotlinx.coroutines.delay

internal suspend fun InternalPlayerImpl.pollLivePaused() {
    // Refresh position, duration and buffer progress every 500 ms until the session is gone.
    delay(500L)
    while (true) {
        // The only exit: polling stops once no session exists.
        val s = currentSession() ?: return
        val nowSec = s.player.clock().nowMs() / 1000
        val duration = (s.stats.liveEdge() - nowSec).coerceAtLeast(0L) * 1000L
        // Clamped to the window, e.g. edge 130 s, now 100 s gives duration 30000 ms, so position
        // 45000 ms becomes 30000 ms.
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
