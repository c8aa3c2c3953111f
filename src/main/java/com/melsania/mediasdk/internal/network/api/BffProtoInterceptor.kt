/*
 * Appends a Content-Type header of application/x-protobuf to each request, leaving any value
 * already set in place.
 */
package com.melsania.mediasdk.internal.network.api

import okhttp3.Interceptor
import okhttp3.Response

internal class BffProtoInterceptor : Interceptor {
    companion object {
        private const val CONTENT_TYPE = "Content-Type"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(CONTENT_TYPE, "application/x-protobuf")
                .build(),
        )
    }
}
