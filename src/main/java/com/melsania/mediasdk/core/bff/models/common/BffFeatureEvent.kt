/*
 * Holds a feature event's name, identifier and optional event payload.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffFeatureEvent(
    val eventName: String,
    val id: String,
    val eventData: BffEventData? = null,
)
