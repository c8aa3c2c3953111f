package com.norbelor.media.internal.obf.session

import okhttp3.OkHttpClient

/** What the SDK's analytics session needs: the user's token, the analytics server, the partner. */
data class SessionParams(
    val userToken: String,
    val baseUrl: String,
    val partnerId: String,
    val bearerToken: String,
    val okHttpClientBuilder: OkHttpClient.Builder,
)
