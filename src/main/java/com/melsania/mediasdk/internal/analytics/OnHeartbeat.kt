/*
 * Sends heartbeat properties, packed in a protobuf Any, through sendHeartbeatEvent with a UI
 * context built from the given page URL.
 */
package com.melsania.mediasdk.internal.analytics

import com.google.protobuf.Any
import com.norbelor.media.internal.obf.heartbeat.HeartbeatProperties

internal suspend fun PlayerAnalytics.onHeartbeat(
    pageUrl: String,
    heartbeatProperties: HeartbeatProperties
) {

    sendHeartbeatEvent(
        payload = Any.pack(heartbeatProperties),
        uIContext = createUiContext(uiContextSource(), pageUrl)
    )
}
