/*
 * Wraps a suspending Retrofit call in a cold Flow that emits a Result. A 2xx response gives
 * Success with its body, and a 4xx response gives Error with the raw error body. A null success
 * body or any other status throws IOException, which catch turns into an Error whose body is the
 * exception text. The whole chain runs on Dispatchers.IO.
 */
package com.melsania.configlib.impl.utils

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * Runs [block] on the IO dispatcher and emits the response body as [Result.Success],
 * or a [Result.Error] for 4xx responses and for any failure.
 */
@Suppress("BlockingMethodInNonBlockingContext", "TooGenericExceptionCaught")
inline fun <reified T : Any> safeApiCall(
    crossinline block: suspend () -> Response<T>
): Flow<Result<T>> {
    return flow {
        val response = block()
        if (response.isSuccessful) {
            val successBody = response.body() ?: throw IOException("Empty response body!")
            emit(Result.Success(successBody))
        } else {
            val code = response.code()
            // Only 4xx is passed through as is, so 5xx and 3xx fall to the throw below; for
            // example, 503 becomes an Error reading "HTTP status code = 503, ...".
            if (code in 400..499) {
                emit(Result.Error(response.errorBody()))
            } else {
                val message = response.message()
                throw IOException("HTTP status code = $code, HTTP status message = $message")
            }
        }
    }.catch {
        val message = it.message ?: "error in fetching the remote-config"
        emit(
            Result.Error(
                errorBody = message.toResponseBody()
            )
        )
    }.cancellable().flowOn(Dispatchers.IO)
}
