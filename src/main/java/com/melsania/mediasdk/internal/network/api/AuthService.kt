package com.melsania.mediasdk.internal.network.api

import com.melsania.mediasdk.internal.network.model.AuthResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

/** Logs the partner in on the auth server: the partner's token for the user's identity. */
internal interface AuthService {
    @POST("v2/auth/login")
    suspend fun login(@Header("Authorization") clientPartnerData: String): Response<AuthResponse>
}
