/*
 * Declares the Retrofit endpoints that send analytics data and fetch common properties. Each is a
 * suspend call that carries the user token in the X-HS-Usertoken header and returns the raw
 * Response, so callers check the status themselves. The three POST calls send a prebuilt protobuf
 * body, and the RetryConfig names link calls to entries in RetryConfigId.
 */
package com.melsania.bifrostlib.networking

import com.melsania.networklib.retry.RetryConfig
import com.norbelor.media.internal.obf.proto.ProtoPayload
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface BifrostService {

    @Headers(
        "Content-Type: application/x-protobuf"
    )
    @POST("v2/heartbeat")
    @RetryConfig(name = RetryConfigId.HEARTBEAT)
    suspend fun postHeartBeat(
        @Header("X-HS-Usertoken") token: String,
        @Body requestBody: RequestBody
    ): Response<ProtoPayload>

    @Headers(
        "Content-Type: application/x-protobuf",
    )
    @POST("v2/events")
    @RetryConfig(name = RetryConfigId.TRACK_EVENTS)
    suspend fun postTrack(
        @Header("X-HS-Usertoken") token: String,
        @Body requestBody: RequestBody
    ): Response<ProtoPayload>

    @Headers(
        "Content-Type: application/x-protobuf"
    )
    /**
     * Unlike the other calls, identify carries no RetryConfig annotation.
     */
    @POST("v2/identify")
    suspend fun postIdentify(
        @Header("X-HS-Usertoken") token: String,
        @Body requestBody: RequestBody
    ): Response<ProtoPayload>

    @Headers(
        "Accept: application/x-protobuf",
    )
    @GET("common-properties")
    @RetryConfig(name = RetryConfigId.COMMON_PROPERTIES)
    suspend fun getSuperProperties(
        @Header("X-HS-Usertoken") token: String,
        @Header("X-HS-Client") platform: String
    ): Response<ProtoPayload>
}
