/*
 * Carries one url string as the data of a session invalidated event.
 */
package com.melsania.mediasdk.core.bff.models.feature.app_event

data class SessionInvalidatedEventData (
    val url: String
)
