/*
 * Pairs a structured BFF error code and an optional server message with the shared trace and
 * request data.
 */
package com.melsania.mediasdk.core.bff.models.error

data class BffDataError(
    val bffErrorCode: BffErrorCode,
    override val traceId: String,
    val errorMessage: String?,
    override val networkRequest: BffNetworkRequest,
) : BffApiError(
    traceId = traceId,
    networkRequest = networkRequest
) {
    /**
     * Returns the enum's numeric value, e.g. BFF_105 yields 105.
     */
    fun errorCode(): Int = bffErrorCode.code
}
