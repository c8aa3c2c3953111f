/*
 * Retrofit service that GETs video metadata from a full URL given by the caller and sends the
 * boolean as the applyResponseCache header.
 */
package com.melsania.player.videometadata

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

internal interface MetaApi {

    @GET
    suspend fun getVideoMetaDataInfo(
        @Header("applyResponseCache")
        responseCache: Boolean,
        @Url
        requestUrl: String
    ): Any?
}
