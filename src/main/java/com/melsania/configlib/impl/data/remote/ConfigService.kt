/*
 * Retrofit interface for the config GET; its relative path resolves against the base URL of the
 * Retrofit instance.
 */
package com.melsania.configlib.impl.data.remote

import com.melsania.configlib.impl.data.models.RemoteConfigResponse
import retrofit2.Response
import retrofit2.http.GET

internal interface ConfigService {
    @GET(CONFIG_ENDPOINT)
    suspend fun getConfig(): Response<RemoteConfigResponse>

    companion object {
        private const val CONFIG_ENDPOINT = "v2/config"
    }
}
