package com.melsania.mediasdk.internal

import com.melsania.mediasdk.internal.network.model.AuthResponse

/**
 * Runs the auth login call for the partner token and returns its [Result].
 */
internal class InvokeInitAuthResult(
    private val owner: InternalPlayerImpl,
    private val partnerToken: String,
) {

    /**
     * The caller runs this on Dispatchers.IO and folds the returned Result.
     */
    suspend operator fun invoke(): Result<AuthResponse> = owner.authRepository.login(partnerToken)
}
