/*
 * Pushes each relayed event list into a shared flow and exposes it as read-only.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.api.EventType
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.data.Relay
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class EventsRelayerImpl @Inject constructor() : EventsRelayer {

    /**
     * With the default MutableSharedFlow there is no replay or buffer. emit waits until every
     * current subscriber takes the value, and a Relay sent with no subscribers is lost.
     */
    private val _eventsFlow = MutableSharedFlow<Relay>()

    override val eventsFlow: SharedFlow<Relay>
        get() = _eventsFlow.asSharedFlow()

    override suspend fun relay(events: List<AnalyticsEvent>, @EventType eventType: Int) {
        _eventsFlow.emit(Relay(events = events, eventType = eventType))
    }
}
