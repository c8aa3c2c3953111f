package com.melsania.mediasdk.internal.network.api

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/** Runs a Retrofit call and turns its response or failure into an [ApiResult]. */
internal suspend fun <T> safeApiCall(call: suspend () -> Response<T>?): ApiResult<T> {
    return try {
        val response = call() ?: return ApiResult.UnknownError(null)
        val body = response.body()
        when {
            !response.isSuccessful -> ApiResult.HttpError(response.code(), response.errorBody()?.string().orEmpty())
            body != null -> ApiResult.Success(body)
            else -> ApiResult.UnknownError(null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    } catch (e: Exception) {
        ApiResult.UnknownError(e)
    }
}
