/*
 * Contract for converting a public HSEvent into a stored AnalyticsEvent.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.data.AnalyticsEvent

internal interface EventsBuilder {

    fun build(event: HSEvent): AnalyticsEvent
}
