/*
 * Reports a failed playback API call as a FAILED_PLAYBACK_API event. The caller supplies the HTTP
 * status, error code, failing URL, message and timing, and PlayerAnalytics adds the page id, play
 * type and session ids. Initiation type and source are set only when the caller supplies them.
 * Unlike the video events, this event carries a UI context built from the failed URL.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.events.EventType
import com.norbelor.media.internal.obf.device.DeviceType
import com.norbelor.media.internal.obf.playback.ClientCapabilities
import com.norbelor.media.internal.obf.watch.FailedPlaybackApiEvent

internal suspend fun PlayerAnalytics.onFailedPlayBackAPI(
    errorHttpStatusCode: Int,
    errorCode: String,
    failedUrl: String,
    errorMessageForAnalytics: String,
    clientCapabilities: ClientCapabilities,
    isRetryAttempt: Boolean,
    timeToFailureMs: Long,
    videoInitiationType: Int?,
    videoInitiationSource: Int?
) {
    // timeToFailureMs is narrowed with toInt, so values above Int.MAX_VALUE wrap.
    val event = FailedPlaybackApiEvent.newBuilder()
        .setErrorHttpStatusCode(errorHttpStatusCode)
        .setErrorCode(errorCode)
        .setFailedUrl(failedUrl)
        .setClientPageId(clientPageId())
        .setPlayType(playType())
        .setWatchSessionId(watchSessionId)
        .setExceptionMessage(errorMessageForAnalytics)
        .setClientCapabilities(
            clientCapabilities
        )
        .setIsRetryAttempt(isRetryAttempt)
        .setTotalTimeToFailureMs(timeToFailureMs.toInt())
        .setClientPlaybackSessionId(clientPlaybackSessionId)
        .setInitiatedByDeviceType(DeviceType.INITIATED_BY_DEVICE_TYPE_TV)

    // A null value leaves the field at its protobuf default; a non-null value is converted with
    // toInitiationType.
    videoInitiationType?.let {
        event.setInitiationType(it.toInitiationType())
    }
    // The same rule applies to the source: it is set only when non-null, after conversion with
    // toInitiationSource.
    videoInitiationSource?.let {
        event.setInitiationSource(it.toInitiationSource())
    }

    val failEvent = event.build()

    // The UI context pairs uiContextSource() with the failed URL.
    sendEvent(
        eventType = EventType.FAILED_PLAYBACK_API,
        payload = Any.pack(failEvent),
        uIContext = createUiContext(uiContextSource(), failedUrl)
    )
}
