/*
 * Contract for broadcasting lists of analytics events, tagged with an EventType, to collectors of
 * a shared flow.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.api.EventType
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.data.Relay
import kotlinx.coroutines.flow.SharedFlow

internal interface EventsRelayer {

    val eventsFlow: SharedFlow<Relay>

    suspend fun relay(events: List<AnalyticsEvent>, @EventType eventType: Int)
}
