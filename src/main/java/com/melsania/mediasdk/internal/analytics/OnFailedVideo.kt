/*
 * Builds a VideoEvent for a playback failure from a PlayerAnalyticsState snapshot and sends it as
 * FAILED_VIDEO. Device, session, state and buffer data come from the snapshot, the session ids and
 * playback mode come from PlayerAnalytics, and the preload section comes from buildPreloadInfo
 * over the player API details. The error info depends on whether STARTED_VIDEO was already sent.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.playerapi.PlayerApiDetails
import com.norbelor.media.internal.obf.device.DeviceType
import com.norbelor.media.internal.obf.state.PlayerAnalyticsState
import com.norbelor.media.internal.obf.video.VideoEvent

internal suspend fun PlayerAnalytics.onFailedVideo(
    isStartedVideoSent: Boolean,
    playerAnalyticsStateInfo: PlayerAnalyticsState,
    timeToFailureMs: Long,
    apiResponseTimeMs: Long,
    playerApiDetailsList: List<PlayerApiDetails>
) {

    // bufferStats is taken from the snapshot as is, with no empty fallback. The watch and client
    // session ids held here overwrite the snapshot's values.
    val failedVideoEvent = VideoEvent.newBuilder()
        .setPlayerAndDeviceInfo(playerAnalyticsStateInfo.playerAndDeviceInfo)
        .setPlaybackSessionInfo(
            playerAnalyticsStateInfo.playbackSessionInfo.toBuilder()
                .mergeFrom(playerAnalyticsStateInfo.playbackSessionInfo)
                .setWatchSessionId(watchSessionId)
                .setClientPlaybackSessionId(clientPlaybackSessionId)
        )
        .setPlaybackStateInfo(
            playerAnalyticsStateInfo.playbackStateInfo
        )
        .setPlaybackErrorInfo(
            if (isStartedVideoSent) {
                // Once a start has been reported, the stored error info is sent unchanged and the
                // two timing arguments go unused.
                playerAnalyticsStateInfo.playbackErrorInfo
            } else {
                // Before any start was reported, the stored error info is passed to
                // buildPlaybackErrorInfo together with the time to failure and the API response
                // time.
                buildPlaybackErrorInfo(
                    playbackErrorInfo = playerAnalyticsStateInfo.playbackErrorInfo,
                    timeToFailureMs = timeToFailureMs,
                    apiResponseTimeMs = apiResponseTimeMs
                )
            }
        )
        .setBufferStats(
            playerAnalyticsStateInfo.bufferStats
        )
        .setPlaybackModeInfo(
            playbackModeInfo()
        )
        .setInitiatedByDeviceType(DeviceType.INITIATED_BY_DEVICE_TYPE_TV)
        .setPreloadVideoContentInfo(buildPreloadInfo(playerApiDetailsList))
        .build()

    // The event is sent without a UI context.
    sendEvent(
        eventType = EventType.FAILED_VIDEO,
        payload = Any.pack(failedVideoEvent),
        uIContext = null
    )
}
