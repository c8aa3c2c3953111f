/*
 * Times one playback fetch, whose path is the retry path joined with the content id, and records
 * the elapsed uptime in the latency tracker.
 */
package com.melsania.mediasdk.internal

import android.os.SystemClock
import com.melsania.mediasdk.internal.network.model.PlaybackCompositeRequest
import com.melsania.mediasdk.internal.network.model.PlaybackResponse

/** Records the request latency around a playback fetch. */
internal suspend fun InternalPlayerImpl.fetchPlaybackWithTiming(
    retryPath: String,
    playbackRequest: PlaybackCompositeRequest,
): PlaybackResponse {
    val start = SystemClock.uptimeMillis()
    val response = playbackController.fetchPlaybackContentSuspend(
        path = retryPath + contentId(),
        sessionToken = sessionToken(),
        request = playbackRequest,
    )
    // Reached only when the fetch returns, so a thrown failure records no latency.
    latencyTracker.record(SystemClock.uptimeMillis() - start)
    return response
}
