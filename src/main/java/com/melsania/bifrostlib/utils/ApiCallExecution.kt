/*
 * Runs a suspend Retrofit call on the IO dispatcher in a cold flow, turning a successful body into
 * Success and any upstream exception into Failure.
 */
package com.melsania.bifrostlib.utils

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

/**
 * Safe Api execution
 * @param apiCall function to execute api calls
 */
fun <T> safeApiCall(
    errorMessage: String = "Something went wrong!",
    inspect: Boolean = true,
    apiCall: suspend () -> Response<T>
): Flow<Result<T>> = flow {
    val response = apiCall()
    if (response.isSuccessful) {
        // A null body is thrown so the catch below reports it as a Failure with this message.
        val body = response.body() ?: throw IOException("Empty response body!")
        emit(Result.Success(body))
    } else {
        if (inspect) inspect(response)
        else inspect4xxOnly(response)
    }
}.catch { e ->
    emit(Result.Failure(getApiError(e.message ?: errorMessage)))
}.flowOn(DispatcherProvider.io())
