package com.melsania.mediasdk.internal.network.api

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

/**
 * The SDK's HTTP clients: one OkHttp client that the SDK's libraries derive theirs from, and the
 * auth and BFF services on the environment's hosts, which send the client identity headers
 * ([BaseInterceptor]) with the partner's token until the user's identity replaces it.
 */
internal object ApiClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    lateinit var authService: AuthService
        private set
    lateinit var bffService: BffService
        private set
    private lateinit var interceptor: BaseInterceptor

    fun initialize(context: Context, token: String, partnerId: String) {
        interceptor = BaseInterceptor(context, token = token, partnerId = partnerId)
        authService = Retrofit.Builder()
            .baseUrl(EnvManager.getUrl(AUTH_SERVER_BASE_URL))
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(interceptor)
                    .connectTimeout(AUTH_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(AUTH_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .callTimeout(AUTH_CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build(),
            )
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AuthService::class.java)
        bffService = Retrofit.Builder()
            .baseUrl(EnvManager.getUrl(BFF_SERVER_BASE_URL))
            .client(okHttpClient.newBuilder().addInterceptor(interceptor).addInterceptor(BffProtoInterceptor()).build())
            .addConverterFactory(ProtoConverterFactory.create())
            .build()
            .create(BffService::class.java)
    }

    /** Sends [token] (the user's identity) instead of the partner's token from now on. */
    fun updateToken(token: String) = interceptor.updateToken(token)
}
