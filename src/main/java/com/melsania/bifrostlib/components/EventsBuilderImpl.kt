/*
 * Wraps an HSEvent as an AnalyticsEvent under a new random UUID. Its item is serialised to bytes,
 * and the current bifrostState is attached as traits.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.controllers.bifrostState
import com.melsania.bifrostlib.data.AnalyticsEvent
import com.melsania.bifrostlib.utils.toHSAnalyticsEventItem
import java.util.UUID
import javax.inject.Inject

internal class EventsBuilderImpl @Inject constructor() : EventsBuilder {

    private fun getRandomUUID(): String = UUID.randomUUID().toString()

    /**
     * The same UUID is used as the event id and passed into the serialised item, which ties the
     * stored event to its payload.
     */
    override fun build(event: HSEvent): AnalyticsEvent = getRandomUUID().let { uuid ->
        AnalyticsEvent(
            id = uuid,
            timeStamp = event.metadata.timestamp,
            data = event.toHSAnalyticsEventItem(uuid).toByteArray(),
            analyticsTraits = bifrostState
        )
    }
}
