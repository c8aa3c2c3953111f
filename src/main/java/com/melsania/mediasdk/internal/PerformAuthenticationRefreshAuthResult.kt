package com.melsania.mediasdk.internal

import com.melsania.mediasdk.internal.network.model.AuthResponse
import com.melsania.mediasdk.internal.network.repository.AuthRepository

/**
 * Logs in with the partner token through the player's auth repository.
 */
internal class PerformAuthenticationRefreshAuthResult(
    private val player: InternalPlayerImpl,
    private val partnerToken: String,
) {
    /**
     * Reads the repository from the player at call time, not at construction.
     */
    suspend operator fun invoke(): Result<AuthResponse> {
        val repository: AuthRepository = player.authRepository
        return repository.login(partnerToken)
    }
}
