/*
 * Builds a VideoEvent for a failed retry from snapshots supplied by the caller and sends it as a
 * FAILED_RETRY_VIDEO event packed in a protobuf Any. PlayerAnalytics adds its client playback
 * session id and current playback mode, and no UI context is attached.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.playback.BufferStats
import com.norbelor.media.internal.obf.playback.PlaybackErrorInfo
import com.norbelor.media.internal.obf.playback.PlaybackSessionInfo
import com.norbelor.media.internal.obf.playback.PlaybackStateInfo
import com.norbelor.media.internal.obf.playback.PlayerAndDeviceInfo
import com.norbelor.media.internal.obf.video.VideoEvent

internal suspend fun PlayerAnalytics.fireOnFailedRetryVideoEvent(
    playerAndDeviceInfo: PlayerAndDeviceInfo,
    playbackSessionInfo: PlaybackSessionInfo,
    playbackStateInfo: PlaybackStateInfo,
    playbackErrorInfo: PlaybackErrorInfo,
    bufferStats: BufferStats?
) {
    // The session info is copied, and only its client playback session id is replaced, so every
    // other field passes through unchanged. A null bufferStats becomes an empty BufferStats.
    val failedRetryVideoEvent = VideoEvent.newBuilder()
        .setPlayerAndDeviceInfo(playerAndDeviceInfo)
        .setPlaybackSessionInfo(
            playbackSessionInfo.toBuilder()
                .setClientPlaybackSessionId(clientPlaybackSessionId)
                .build()
        )
        .setPlaybackStateInfo(playbackStateInfo)
        .setPlaybackErrorInfo(playbackErrorInfo)
        .setBufferStats(bufferStats ?: BufferStats.newBuilder().build())
        .setPlaybackModeInfo(playbackModeInfo())
        .build()

    // Any.pack stores the message with its type URL, so the receiver can unpack it by type.
    sendEvent(
        eventType = EventType.FAILED_RETRY_VIDEO,
        payload = Any.pack(failedRetryVideoEvent),
        uIContext = null
    )
}
