package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.auth.AuthRefreshPolicy

/** Asks the refresh policy whether refreshed authentication should be applied right away. */
internal class ShouldApplyImmediatelyTask(
    private val policy: AuthRefreshPolicy,
) {
    /**
     * Suspends until the policy answers; the answer is not cached here.
     */
    suspend operator fun invoke(): Boolean = policy.shouldApplyImmediately()
}
