/*
 * Wraps a Retrofit HTTP failure with trace and request data, exposing its status code and the best
 * available message.
 */
package com.melsania.mediasdk.core.bff.models.error

import retrofit2.HttpException

data class BffHttpError(
    val reason: HttpException,
    override val traceId: String,
    override val networkRequest: BffNetworkRequest,
) : BffApiError(
    traceId = traceId,
    networkRequest = networkRequest
) {
    fun statusCode(): Int = reason.code()
    /**
     * Checks the HTTP status message first, then the exception message, then the localized
     * message, and returns null only if all three are null.
     */
    fun errorMessage(): String? = reason.message() ?: reason.message ?: reason.localizedMessage
}
