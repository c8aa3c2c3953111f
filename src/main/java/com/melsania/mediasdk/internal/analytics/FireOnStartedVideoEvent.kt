/*
 * Assembles a VideoStartedEvent when playback begins and sends it as STARTED_VIDEO. Device,
 * session and state snapshots from the caller are combined with values held by PlayerAnalytics:
 * the watch and client playback session ids, the playback mode, the preload status and the preload
 * source code. The player API details list does two jobs: it decides the overall player data
 * source label, and it supplies one detail entry per API call in the preload section.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.playerapi.CacheOrNetworkType
import com.norbelor.media.internal.obf.playerapi.PlayerApiDetails
import com.norbelor.media.internal.obf.device.DeviceType
import com.norbelor.media.internal.obf.playback.PlaybackSessionInfo
import com.norbelor.media.internal.obf.playback.PlaybackStateInfo
import com.norbelor.media.internal.obf.playback.PlayerAndDeviceInfo
import com.norbelor.media.internal.obf.playback.VideoStartInfo
import com.norbelor.media.internal.obf.video.VideoStartedEvent
import com.norbelor.media.internal.obf.preload.DataSourceType
import com.norbelor.media.internal.obf.preload.PreloadInfo
import com.norbelor.media.internal.obf.preload.VideoSegmentApiDetailBuilder

/**
 * watchLoadTimeMs is used twice: it goes to buildVideoStartInfo as the watch attempt time, and it
 * is reported as the watch page load time after toInt. toInt keeps only the low 32 bits, so values
 * above Int.MAX_VALUE wrap.
 */
internal suspend fun PlayerAnalytics.fireOnStartedVideoEvent(
    videoStartInfo: VideoStartInfo,
    watchLoadTimeMs: Long,
    apiResponseTimeMs: Long,
    playerAndDeviceInfo: PlayerAndDeviceInfo,
    playbackSessionInfo: PlaybackSessionInfo,
    playbackStateInfo: PlaybackStateInfo,
    isFirstFrameAfterWatchAttempt: Boolean,
    playerApiDetailsList: List<PlayerApiDetails>
) {
    // The session builder is passed unbuilt; the protobuf setter accepts a nested builder and
    // builds it together with the outer message. The watch and client playback session ids held
    // here overwrite whatever the caller's session info carried.
    val videoStartedEvent = VideoStartedEvent.newBuilder()
        .setPlayerAndDeviceInfo(playerAndDeviceInfo)
        .setPlaybackSessionInfo(
            playbackSessionInfo.toBuilder()
                .mergeFrom(playbackSessionInfo)
                .setWatchSessionId(watchSessionId)
                .setClientPlaybackSessionId(clientPlaybackSessionId)
        )
        .setPlaybackStateInfo(playbackStateInfo)
        .setVideoStartInfo(
            buildVideoStartInfo(
                video = videoStartInfo,
                watchAttemptTime = watchLoadTimeMs,
                apiResponseTimeMs = apiResponseTimeMs
            )
        )
        .setPlaybackModeInfo(playbackModeInfo())
        .setWatchPageLoadTimeMs(watchLoadTimeMs.toInt())
        .setPreloadStatus(preloadStatus())
        .setIsFirstFrameAfterWatchAttempt(isFirstFrameAfterWatchAttempt)
        .setInitiatedByDeviceType(DeviceType.INITIATED_BY_DEVICE_TYPE_TV)
        .setPreloadVideoContentInfo(
            PreloadInfo.newBuilder()
                // A source code of 0 is reported as cache, anything else as network
                .setBffPreloadSourceType(
                    if (preloadSourceCode() == 0)
                        DataSourceType.DATA_SOURCE_TYPE_CACHE
                    else
                        DataSourceType.DATA_SOURCE_TYPE_NETWORK
                )
                .setPlayerDataSourceType(
                    if (isPlayerDataFromCache(playerApiDetailsList))
                        DataSourceType.DATA_SOURCE_TYPE_CACHE
                    else
                        DataSourceType.DATA_SOURCE_TYPE_NETWORK
                ).addAllPlayerDataApiDetails(
                    playerApiDetailsList.map {
                        // One entry is made per player API call, in list order, so an empty list
                        // yields no entries. Any source type other than CACHE, including an unset
                        // one, is labelled network.
                        VideoSegmentApiDetailBuilder.newBuilder()
                            .setApiUrl(
                                it.apiUrl
                            )
                            .setResponseTimeMs(
                                it.responseTimeMs
                            )
                            .setVideoSegmentApiSourceType(
                                if (it.sourceType == CacheOrNetworkType.CACHE)
                                    DataSourceType.DATA_SOURCE_TYPE_CACHE
                                else
                                    DataSourceType.DATA_SOURCE_TYPE_NETWORK
                            ).build()
                    }
                )
        )
        .build()

    // The event is sent without a UI context.
    sendEvent(
        eventType = EventType.STARTED_VIDEO,
        payload = Any.pack(videoStartedEvent),
        uIContext = null
    )
}
