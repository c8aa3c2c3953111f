/*
 * Bundles an OkHttp client builder with a base URL string.
 */
package com.melsania.networklib

import okhttp3.OkHttpClient

data class HsNetworkConfig(
    val okHttpClientBuilder: OkHttpClient.Builder,
    val baseUrl: String
)
