/*
 * Sets up the StringStore client with the application context, a builder derived from the shared
 * OkHttp client and the configured base URL, then syncs it; initialize has to run before sync.
 */
package com.melsania.mediasdk.internal

import com.melsania.mediasdk.internal.network.api.ApiClient
import com.melsania.mediasdk.internal.network.api.EnvManager
import com.melsania.mediasdk.stringstore.StringStoreClient

/** Kicks off StringStore sync against the configured endpoint. */
internal class InvokeInitStringStoreSync(private val owner: InternalPlayerImpl) {

    suspend fun run() {
        val appContext = owner.context.applicationContext
        StringStoreClient.initialize(
            appContext = appContext,
            okHttpClientBuilder = ApiClient.okHttpClient.newBuilder(),
            baseUrl = EnvManager.getUrl("STRING_STORE_SERVER_BASE_URL"),
        )
        StringStoreClient.sync()
    }
}
