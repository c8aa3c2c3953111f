/*
 * Retrofit GET to a caller-supplied URL, sending the Boolean flag as the applyResponseCache
 * header.
 */
package com.melsania.media3.player.videometadata

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface MetaApi {
    @GET
    suspend fun getVideoMetaDataInfo(
        @Header("applyResponseCache") responseCache: Boolean,
        @Url requestUrl: String
    ): Any
}
