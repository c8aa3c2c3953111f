/*
 * Groups events under one type and takes their token from the first event, or an empty token when
 * there are none.
 */
package com.melsania.bifrostlib.data

internal data class Relay(
  val events: List<AnalyticsEvent>,
  val eventType: Int,
) {
  val relayedEventsToken: String
    get() = if (events.isEmpty()) "" else events.first().analyticsTraits.userTraits.token
}
