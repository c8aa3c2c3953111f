/*
 * Rewrites each request made through a client that has this interceptor. It appends a fixed
 * filters query parameter to the URL and adds content type, app version and business headers. It
 * then hands the rebuilt request to the next link in the chain.
 */
package com.melsania.configlib.impl.data.remote

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ConfigApiInterceptor(
    private val appVersion: String,
    private val business: String,
) : Interceptor {
    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_APP_VERSION_KEY = "X-Hs-App-Version"
        private const val HEADER_BUSINESS_TYPE_KEY = "X-Hs-Business"
        private const val HEADER_QA_TESTING_KEY = "x-qa-testing"
        private const val QUERY_FILTER_KEY = "filters"
    }

    private fun updateHeaders(builder: Request.Builder): Request.Builder {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with two values for it.
        builder.addHeader(HEADER_CONTENT_TYPE, "application/json")
            .addHeader(HEADER_APP_VERSION_KEY, appVersion)
            .addHeader(HEADER_BUSINESS_TYPE_KEY, business)

        return builder
    }

    private fun updateQueryParameters(builder: HttpUrl.Builder): HttpUrl.Builder {
        // The platforms go in as one comma-separated value, and HttpUrl encodes it; an existing
        // filters parameter is kept alongside this one.
        return builder.addQueryParameter(
            QUERY_FILTER_KEY,
            "android,androidtv,common,all,playback,growth"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = updateQueryParameters(request.url.newBuilder()).build()

        // Request is immutable, so the rebuilt URL must be set on a new builder, or the added
        // parameter would be lost.
        val finalRequest = updateHeaders(request.newBuilder().url(url)).build()

        return chain.proceed(finalRequest)
    }
}
