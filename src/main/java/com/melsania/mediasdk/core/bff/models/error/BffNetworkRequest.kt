/*
 * Describes the request behind a BFF error: its URL, request id and retry count.
 */
package com.melsania.mediasdk.core.bff.models.error

data class BffNetworkRequest(
    val url: String,
    val requestId: String,
    val retryCount: Int,
) {
    companion object {
        /**
         * Returns a request with an empty URL and id and zero retries.
         */
        fun default(): BffNetworkRequest {
            return BffNetworkRequest("", "", 0)
        }
    }
}
