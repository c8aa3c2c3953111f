/*
 * Turns failures into AnalyticsException values and formats their text. cause and the coroutine
 * handler wrap a throwable's message in an Unknown exception, getApiError wraps a
 * BifrostResult.Error in ApiError, and errorMessage builds the bracketed log line.
 */
package com.melsania.bifrostlib.utils

import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.data.FallbackAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal fun cause(
    tag: String? = null,
    error: Error? = null,
    throwable: Throwable
): AnalyticsException = AnalyticsException.Unknown(tag, error, throwable.message)

/**
 * Example: tag "Queue", error IO and message "disk full" give "ERROR [TAG: Queue; TYPE: I/O
 * failure; MESSAGE: disk full]"; a null or empty tag or a null error drops its part, and a null
 * message prints as null.
 */
internal fun errorMessage(tag: String?, error: Error?, message: String?) = StringBuilder("ERROR [").apply {
    val tagMessage = if (tag.isNullOrEmpty()) "" else "TAG: $tag; "
    val errorMessage = error?.value?.let { "TYPE: $it; " } ?: ""
    append(tagMessage)
    append(errorMessage)
    append("MESSAGE: $message")
    append("]")
}.toString()

fun getApiError(message: String) = AnalyticsException.ApiError(BifrostResult.Error.default(message = message))

@Suppress("DEPRECATION")
fun getApiError(bifrostError: BifrostResult.Error, fallbackAction: FallbackAction) =
    AnalyticsException.ApiError(
        bifrostError.apply {
            // apply changes the passed error itself, so the caller's object also carries this
            // fallback afterwards.
            fallback = fallbackAction
        }
    )

/**
 * By default each coroutine failure is logged; callers can pass another action to receive the
 * wrapped exception.
 */
internal fun dispatchCoroutineExceptionHandler(action: (AnalyticsException) -> Unit = {
    log(it)
}
): CoroutineExceptionHandler =
    object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            action(
                AnalyticsException.Unknown(
                    error = Error.COROUTINE,
                    message = exception.message
                )
            )
        }
    }
