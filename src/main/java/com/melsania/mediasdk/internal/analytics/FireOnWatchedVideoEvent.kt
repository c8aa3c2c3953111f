/*
 * Builds a WatchedVideoEvent from caller snapshots and from state held by PlayerAnalytics: the
 * session ids, playback mode, action type and preload journey session id. It sends the event as
 * WATCHED_VIDEO and then sets the stored action type back to screen interaction. Because of that
 * reset, the next watched event reports screen interaction unless something updates the action
 * type in between.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.device.DeviceType
import com.norbelor.media.internal.obf.playback.BufferStats
import com.norbelor.media.internal.obf.playback.PlaybackSessionInfo
import com.norbelor.media.internal.obf.playback.PlaybackStateInfo
import com.norbelor.media.internal.obf.playback.PlayerAndDeviceInfo
import com.norbelor.media.internal.obf.playback.WatchSessionProperties
import com.norbelor.media.internal.obf.video.ActionType
import com.norbelor.media.internal.obf.video.TriggerType
import com.norbelor.media.internal.obf.video.WatchedVideoEvent

internal suspend fun PlayerAnalytics.fireOnWatchedVideoEvent(
    playerAndDeviceInfo: PlayerAndDeviceInfo,
    playbackSessionInfo: PlaybackSessionInfo,
    playbackStateInfo: PlaybackStateInfo,
    watchSessionProperties: WatchSessionProperties,
    bufferStats: BufferStats?,
    triggerType: TriggerType
) {
    // actionType() is read here, before the reset further down, so this event carries the action
    // type that was set beforehand. A null bufferStats is replaced by an empty BufferStats.
    val watchedVideoEvent = WatchedVideoEvent.newBuilder()
        .setPlayerAndDeviceInfo(playerAndDeviceInfo)
        .setPlaybackSessionInfo(
            playbackSessionInfo.toBuilder()
                .mergeFrom(playbackSessionInfo)
                .setWatchSessionId(watchSessionId)
                .setClientPlaybackSessionId(clientPlaybackSessionId)
        )
        .setPlaybackStateInfo(playbackStateInfo)
        .setWatchSessionProperties(watchSessionProperties)
        .setBufferStats(bufferStats ?: BufferStats.newBuilder().build())
        .setPlaybackModeInfo(playbackModeInfo())
        .setTriggerType(triggerType)
        .setActionType(actionType())
        .setPreloadJourneySessionId(preloadJourneySessionId())
        .setInitiatedByDeviceType(DeviceType.INITIATED_BY_DEVICE_TYPE_TV)
        .build()

    // The reset below runs only after sendEvent returns, so it is skipped if sendEvent throws.
    sendEvent(
        eventType = EventType.WATCHED_VIDEO,
        payload = Any.pack(watchedVideoEvent),
        uIContext = null
    )

    // Reset action type to screen interaction
    updateActionType(ActionType.ACTION_TYPE_SCREEN_INTERACTION)
}
