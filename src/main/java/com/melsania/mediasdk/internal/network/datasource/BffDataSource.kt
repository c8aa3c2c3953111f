/*
 * Fetches a page response for a page URL and query map through BffService. The call is wrapped in
 * safeApiCall, so the result comes back as an ApiResult<PageResponse>.
 */
package com.melsania.mediasdk.internal.network.datasource

import com.melsania.mediasdk.internal.network.api.ApiClient
import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.api.BffService
import com.melsania.mediasdk.internal.network.api.safeApiCall
import com.melsania.networklib.retry.RetryCallback
import com.norbelor.media.internal.obf.response.PageResponse

internal class BffDataSource(
    private val bffService: BffService = ApiClient.bffService,
){
    /**
     * retryCallback is optional, defaults to null, and is handed unchanged to the service.
     */
    suspend fun fetchPlaybackContent(
        pageUrl: String,
        queryMap: Map<String, String>,
        retryCallback: RetryCallback? = null
    ): ApiResult<PageResponse> = safeApiCall {
        bffService.getPageResult(pageUrl, queryMap,retryCallback)
    }

}
