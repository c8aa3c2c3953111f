/*
 * Turns a Retrofit error response into either an emitted Result.Failure or a thrown IOException,
 * so the flow's collector gets some client errors as values while other failures travel as
 * exceptions. Both functions read the error body first. Without one, they throw through
 * throwIOException. With one, any status outside 400..499 throws. Within that range, inspect
 * throws on 408 and 429, emits with a BATCH fallback on 413 and with FLUSH otherwise, while
 * inspect4xxOnly emits every 4xx as a plain ApiError.
 */
package com.melsania.bifrostlib.utils

import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.data.FallbackAction

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun <T> FlowCollector<Result<T>>.inspect(response: Response<T>) {
    val errorBody = response.errorBody()
    when {
        errorBody != null -> {
            val errResp = BifrostResult.error(errorBody)
            val errString = errResp.toString()
            // For example, a 404 with an error body emits a Failure carrying FLUSH, while a 503
            // throws with the parsed body as its message.
            when (response.code()) {
                in 400..499 -> {
                    when (response.code()) {
                        408 -> {
                            throw IOException(errString)
                        }

                        413 -> {
                            // payload too large: fall back to batching
                            emit(Result.Failure(getApiError(errResp, FallbackAction.BATCH)))
                        }

                        429 -> {
                            throw IOException(errString)
                        }

                        else -> {
                            emit(Result.Failure(getApiError(errResp, FallbackAction.FLUSH)))
                        }
                    }
                }

                else -> {
                    throw IOException(errString)
                }
            }
        }

        else -> {
            // Retrofit gives no error body for a successful response, so passing one in also ends
            // in a thrown IOException.
            response.throwIOException()
        }

    }
}

suspend fun <T> FlowCollector<Result<T>>.inspect4xxOnly(response: Response<T>) {
    val errorBody = response.errorBody()
    when {
        errorBody != null -> {
            val errResp = BifrostResult.error(errorBody)
            when (response.code()) {
                in 400..499 -> {
                    emit(Result.Failure(AnalyticsException.ApiError(errResp)))
                }

                else -> {
                    throw IOException(errResp.toString())
                }
            }
        }

        else -> {
            response.throwIOException()
        }
    }
}

private fun <T> Response<T>.throwIOException(): Nothing =
    throw IOException("HTTP status code = ${code()}, HTTP status message = ${message()}")
