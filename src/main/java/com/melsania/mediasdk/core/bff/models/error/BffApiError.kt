/*
 * Sealed base that gives each BFF error variant a trace id and its originating request.
 */
package com.melsania.mediasdk.core.bff.models.error

sealed class BffApiError(
    open val traceId: String,
    open val networkRequest: BffNetworkRequest,
)
