package com.melsania.bifrostlib.data

internal data class Relay(
  val events: List<AnalyticsEvent>,
  val eventType: Int,
) {
  fun getRelayedEventsToken(): String {
    // Only the first event's token is used. An empty relay gives an empty string.
    return if (events.isEmpty()) "" else events.first().analyticsTraits.userTraits.token
  }
}
