/*
 * Adds an x-hs-config-tenant header with the partner id, then passes a wrapped chain to
 * BaseInterceptor, which adds its own headers. The wrapper delegates every chain method except
 * request. No remote config is passed, so the base keeps tenant "media-sdk" and never adds
 * x-hs-tenant.
 */
package com.melsania.mediasdk.internal.network.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ConfigInterceptor(
    context: Context,
    token: String,
    val partnerID: String,
) : BaseInterceptor(context, token = token, partnerId = partnerID) {

    override fun intercept(chain: Interceptor.Chain): Response {
        return super.intercept(
            chain.run {
                val request = chain.request().newBuilder().apply {
                    addHeader("x-hs-config-tenant", partnerID)
                }
                object : Interceptor.Chain by chain {
                    override fun request(): Request = request.build()
                }
            },
        )
    }
}
