/*
 * Wraps the single login request of AuthService in safeApiCall, so callers receive an
 * ApiResult<AuthResponse> built from the partner data string they pass in.
 */
package com.melsania.mediasdk.internal.network.datasource

import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.api.AuthService
import com.melsania.mediasdk.internal.network.api.safeApiCall
import com.melsania.mediasdk.internal.network.model.AuthResponse

internal class AuthDataSource(
    private val authService: AuthService,
) {
    suspend fun login(
        clientPartnerData: String,
    ): ApiResult<AuthResponse> = safeApiCall {
        authService.login(clientPartnerData)
    }
}
