/*
 * Holds the retry policy applied to heartbeats.
 */
package com.melsania.bifrostlib.api

data class BifrostRetryPolicy(
    val heartbeatRetryPolicy: RetryPolicy
) {
    companion object {
        /**
         * Factory that takes the heartbeat policy from RetryPolicy.default().
         */
        fun default(): BifrostRetryPolicy = BifrostRetryPolicy(
            heartbeatRetryPolicy = RetryPolicy.default()
        )
    }
}
