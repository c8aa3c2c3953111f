/*
 * Builds a ClientAnalyticsEvent from a timestamp, an optional event and the traits held in the
 * shared bifrostState, mapping the integer event type onto ClientEventType. testMiddleware is a
 * nullable hook that can be set from tests.
 */
package com.melsania.bifrostlib.utils

import androidx.annotation.VisibleForTesting

import com.google.gson.JsonObject
import com.melsania.bifrostlib.api.ClientAnalyticsEvent
import com.melsania.bifrostlib.api.ClientEventType
import com.melsania.bifrostlib.api.EventType
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.controllers.bifrostState

// region: for testing analytics
@VisibleForTesting
var testMiddleware: ((ClientAnalyticsEvent) -> Unit)? = null

fun constructClientAnalyticsEvent(
    timeStamp: Long,
    @EventType eventType: Int,
    hsEvent: HSEvent? = null
): ClientAnalyticsEvent {
    // Read once, so all four trait fields come from the same state object even if bifrostState is
    // reassigned meanwhile.
    val state = bifrostState
    return ClientAnalyticsEvent(
        timeStamp = timeStamp,
        event = hsEvent,
        userTraits = state.userTraits,
        deviceTraits = state.deviceTraits,
        appTraits = state.appTraits,
        sessionTraits = state.sessionTraits,

        clientEventType = when (eventType) {
            // Codes 1 to 4 map in order to TRACK, IDENTIFY, HEARTBEAT and STAGGERED; any other
            // value, such as 0 or 5, yields INVALID rather than failing.
            1 -> ClientEventType.TRACK

            2 -> ClientEventType.IDENTIFY

            3 -> ClientEventType.HEARTBEAT

            4 -> ClientEventType.STAGGERED

            else -> ClientEventType.INVALID
        },
        clientProperties = JsonObject()
    )
}
// endregion
