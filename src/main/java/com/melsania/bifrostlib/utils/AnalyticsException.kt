/*
 * Sealed set of analytics failures whose messages are fixed at construction: unsupported events,
 * tagged unknown errors and wrapped API errors.
 */
package com.melsania.bifrostlib.utils

import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.data.BifrostResult

sealed class AnalyticsException(override val message: String?) : Exception() {
    /**
     * The message embeds the type's value and the event's string form.
     */
    data class UnsupportedEvent(val event: HSEvent, val type: UnsupportedEventType = UnsupportedEventType.UNSUPPORTED) :
        AnalyticsException("ERROR [${type.value} event: $event detected]")

    data class Unknown(val tag: String? = null, val error: Error? = null, override val message: String?) :
        AnalyticsException(errorMessage(tag, error, message)) {
    }

    /**
     * Builds its message with no tag, Error.API and the error's string form.
     */
    data class ApiError(val bifrostError: BifrostResult.Error) :
        AnalyticsException(errorMessage(null, Error.API, bifrostError.toString()))
}
