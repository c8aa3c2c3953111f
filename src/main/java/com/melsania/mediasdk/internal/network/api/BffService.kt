/*
 * Retrofit interface that sends a GET to a full page URL with query parameters, attaching an
 * optional RetryCallback as a request tag.
 */
package com.melsania.mediasdk.internal.network.api

import com.melsania.networklib.retry.RetryCallback
import com.norbelor.media.internal.obf.response.PageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

internal interface BffService {

    @GET
    suspend fun getPageResult(
        @Url pageUrl: String,
        @QueryMap queryMap: Map<String, String>,
        @Tag retryCallback: RetryCallback? = null,
    ): Response<PageResponse>?
}
