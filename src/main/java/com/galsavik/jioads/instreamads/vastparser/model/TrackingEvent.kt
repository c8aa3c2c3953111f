/*
 * Immutable pair of event name and URL; being a data class gives it value equality.
 */
package com.galsavik.jioads.instreamads.vastparser.model

data class TrackingEvent(
    val event: String? = null,
    val trackingUrl: String? = null
)
