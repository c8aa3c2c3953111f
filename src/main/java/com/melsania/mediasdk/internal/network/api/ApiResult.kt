package com.melsania.mediasdk.internal.network.api

/** The outcome of an API call: its data, or how it failed. */
internal sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()

    /** The server answered with an error status; [message] is the raw response body. */
    data class HttpError(val code: Int, val message: String) : ApiResult<Nothing>()

    /** The call failed on the network (timeout, DNS, connection, TLS...). */
    data class NetworkError(val exception: Throwable) : ApiResult<Nothing>()

    /** Anything else: no response, an empty body or an unexpected exception. */
    data class UnknownError(val exception: Throwable?) : ApiResult<Nothing>()
}
