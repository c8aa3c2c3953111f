/*
 * Takes client events, drops those the filter rejects, turns the rest into analytics events and
 * relays them under the given event type. Each event goes through filterEvent, then the test hook,
 * then eventsBuilder. validateEvent returns null for rejected events, so both process overloads
 * relay only the events that pass.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.api.EventType
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.components.EventsBuilder
import com.melsania.bifrostlib.components.EventsFilter
import com.melsania.bifrostlib.components.EventsRelayer
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.utils.AnalyticsException
import com.melsania.bifrostlib.utils.constructClientAnalyticsEvent
import com.melsania.bifrostlib.utils.log
import com.melsania.bifrostlib.utils.testMiddleware
import javax.inject.Inject

internal class EventsCarrierImpl @Inject constructor(
    private val eventsFilter: EventsFilter,
    private val eventsBuilder: EventsBuilder,
    private val eventsRelayer: EventsRelayer
) : EventsCarrier {

    private fun buildEvent(event: HSEvent): AnalyticsEvent {
        return eventsBuilder.build(event)
    }

    private fun filterEvent(event: HSEvent): Boolean {
        // The filter returns a reject flag and an optional message. The message is logged whether
        // or not the event is rejected, so an accepted event can still write a log entry.
        val (shouldReject, msg) = eventsFilter.apply(event.name)

        if (msg != null) {
            log(AnalyticsException.UnsupportedEvent(event, msg))
        }

        return !shouldReject
    }

    private suspend fun relayEvents(analyticsEvents: List<AnalyticsEvent>, @EventType eventType: Int) {
        eventsRelayer.relay(analyticsEvents, eventType)
    }

    private fun validateEvent(event: HSEvent, @EventType eventType: Int): AnalyticsEvent? {
        return if (filterEvent(event)) {
            // Meant for internal testing
            testMiddleware?.invoke(constructClientAnalyticsEvent(event.metadata.timestamp, eventType, event))

            buildEvent(event)
        } else {
            null
        }
    }

    override suspend fun process(event: HSEvent, @EventType eventType: Int) {
        validateEvent(event, eventType)?.let {
            relayEvents(listOf(it), eventType)
        }
    }

    override suspend fun process(events: List<HSEvent>, @EventType eventType: Int) {
        // mapNotNull drops the rejected events. For example, three events with one rejected are
        // relayed as a list of two in a single call.
        val analyticsEvents = events.mapNotNull {
            validateEvent(it, eventType)
        }

        // An empty batch, or one where every event was rejected, never reaches the relayer.
        if (analyticsEvents.isNotEmpty()) {
            relayEvents(analyticsEvents, eventType)
        }
    }
}
