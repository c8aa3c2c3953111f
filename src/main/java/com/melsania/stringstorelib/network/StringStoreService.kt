/*
 * Declares the Retrofit GET endpoint for string-store/v2/string, sending the locale and platform
 * as headers and an optional prefix query, which Retrofit leaves out when it is null.
 */
package com.melsania.stringstorelib.network

import com.melsania.stringstorelib.network.model.TranslationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

public interface StringStoreService {
    @GET("string-store/v2/string")
    public suspend fun fetchStrings(
        @Header("X-Hs-Accept-Language") locale: String,
        @Header("X-Hs-Platform") platform: String,
        @Query("prefix") prefix: String?,
    ): Response<TranslationResponse>
}
