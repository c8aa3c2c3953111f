/*
 * Starts a new watch session and reports it as a WATCH_ATTEMPT event carrying the page URL,
 * content id, page id, play type, autostart type and session ids. Initiation fields are added only
 * when the matching argument is non-null.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.device.DeviceType
import com.norbelor.media.internal.obf.watch.WatchAttempt
import com.norbelor.media.internal.obf.content.ContentRef
import java.util.UUID

internal suspend fun PlayerAnalytics.onWatchAttempt(
    pageUrl: String,
    videoInitiationType: Int?,
    videoInitiationSource: Int?
) {
    // The new random id is stored before the builder reads watchSessionId below, so the attempt
    // carries the fresh id.
    updateWatchSessionId(UUID.randomUUID().toString())

    val event = WatchAttempt.newBuilder()
        .setPageUrl(pageUrl)
        .setContent(
            ContentRef.newBuilder()
                .setId(contentId())
        )
        .setClientPageId(clientPageId())
        .setPlayType(playType())
        .setWatchSessionId(watchSessionId)
        .setClientPlaybackSessionId(clientPlaybackSessionId)
        .setAutoStartType(autoStartType())
        .setInitiatedByDeviceType(DeviceType.INITIATED_BY_DEVICE_TYPE_TV)
    // The arguments only decide whether each field is set; the values themselves come from
    // currentInitiationType() and currentInitiationSource(), not from the arguments.
    videoInitiationType?.let {
        event.setInitiationType(currentInitiationType()?.toInitiationType())
    }
    videoInitiationSource?.let {
        event.setInitiationSource(currentInitiationSource()?.toInitiationSource())
    }

    val watchAttempt = event.build()
    sendEvent(
        eventType = EventType.WATCH_ATTEMPT,
        payload = Any.pack(watchAttempt),
        uIContext = null
    )
}
