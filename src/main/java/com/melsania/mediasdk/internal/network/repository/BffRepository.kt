package com.melsania.mediasdk.internal.network.repository

import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.datasource.BffDataSource
import com.melsania.networklib.retry.RetryCallback
import com.norbelor.media.internal.obf.response.PageResponse

/**
 * Repository for BFF page operations.
 */
internal class BffRepository(
    private val bffDataSource: BffDataSource = BffDataSource()
) {

    /**
     * Get BFF page result.
     *
     * @param pageUrl Page URL for the BFF request
     * @param queryMap Query parameters for the BFF request
     * @param retryCallback Optional retry callback
     * @return Result containing PageResponse domain model
     */
    suspend fun getPageResult(
        pageUrl: String,
        queryMap: Map<String, String>,
        retryCallback: RetryCallback? = null
    ): Result<PageResponse> {
        // Failures become plain Exception with text only. Callers cannot branch on type or status
        // code the way AuthRepository results allow.
        return when (val result = bffDataSource.fetchPlaybackContent(pageUrl, queryMap, retryCallback)) {
            is ApiResult.Success -> {
                Result.success(result.data)
            }
            is ApiResult.HttpError -> {
                // The status code survives only inside the text, e.g. "HTTP 404: <body>".
                Result.failure(Exception("HTTP ${result.code}: ${result.message}"))
            }
            is ApiResult.NetworkError -> {
                // An exception without a message gives "Network error: null".
                Result.failure(Exception("Network error: ${result.exception.message}"))
            }
            is ApiResult.UnknownError -> {
                Result.failure(Exception("Unknown error occurred"))
            }
        }
    }
}
