package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.auth.AuthRefreshPolicy

/** Asks the refresh policy whether a new login is needed. */
internal class ShouldReLoginTask(
    private val policy: AuthRefreshPolicy,
) {
    /**
     * Unlike AuthRefreshTask, this calls the policy on the caller's dispatcher.
     */
    suspend operator fun invoke(): Boolean = policy.shouldReLogin()
}
