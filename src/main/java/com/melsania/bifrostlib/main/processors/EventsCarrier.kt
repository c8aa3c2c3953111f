/*
 * Contract for passing one event or a batch of events, tagged with an event type, onward.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.api.EventType
import com.melsania.bifrostlib.api.HSEvent

interface EventsCarrier {
    suspend fun process(event: HSEvent, @EventType eventType: Int)
    suspend fun process(events: List<HSEvent>, @EventType eventType: Int)
}
