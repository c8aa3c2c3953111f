/*
 * Holds the retry policy names used by RetryConfig annotations on BifrostService calls.
 */
package com.melsania.bifrostlib.networking

internal object RetryConfigId {
    // bifrost retry policy configuration
    const val TRACK_EVENTS = "track_events"
    const val COMMON_PROPERTIES = "common_properties"
    const val HEARTBEAT = "heartbeat"
}
