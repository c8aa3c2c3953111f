/*
 * Defines the closed set of authentication failures: HTTP errors carrying the status and optional
 * server codes, network failures carrying a classified code and detail, and a single shared
 * unknown-error object.
 */
package com.melsania.mediasdk.internal.network.repository

sealed class AuthException(message: String) : Exception(message) {
    /** HTTP-level error. */
    class Http(
        val httpCode: Int,
        message: String,
        val errorCode: String? = null,
        val errorDetail: String? = null,
    ) : AuthException(message)

    /** Network-level failure (timeout, DNS, connection refused, etc.). */
    class Network(
        cause: Throwable,
        val errorCode: String,
        val errorDetail: String,
    ) : AuthException(cause.message ?: "Network error")

    /** Unexpected / unknown error. */
    object Unknown : AuthException("Unknown auth error")
}
