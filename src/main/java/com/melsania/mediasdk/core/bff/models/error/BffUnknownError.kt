package com.melsania.mediasdk.core.bff.models.error

/**
 * For internal use only
 *
 * Errors in this category include any exceptions that the SDK does not know about.
 * This includes generic exceptions and internal implementation issues.
 *
 * @property reason the [Exception] that caused the issue
 * @property traceId the trace id associated with the request
 * @property networkRequest the associated network request that produced the error
 */
internal data class BffUnknownError(
    val reason: Exception,
    override val traceId: String = "",
    override val networkRequest: BffNetworkRequest
) : BffApiError(traceId, networkRequest)
