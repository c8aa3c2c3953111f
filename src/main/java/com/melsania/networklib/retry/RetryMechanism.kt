package com.melsania.networklib.retry

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Each subclass supplies countDelay; getDelay adds the lower bound and the maxDelayMs cap.
 */
sealed class RetryMechanism(open val initialDelayMs: Long, open val maxDelayMs: Long?)  {

    /**
     * Will retry after a constant delay for each attempt.
     * @param initialDelayMs — The same delay counted for each retry.
     * @param maxDelayMs The maximum delay in retry to the server
     */
    data class Constant(
        override val initialDelayMs: Long = 1000L,
        override val maxDelayMs: Long? = null
    ) : RetryMechanism(initialDelayMs, maxDelayMs) {
        /**
         * The attempt number is ignored.
         */
        override fun countDelay(attempt: Int): Long = initialDelayMs
    }

    /**
     * Will retry after a delay that increases exponentially for each attempt
     * @param initialDelayMs — The delay for the first attempt.
     * @param maxDelayMs The maximum delay in retry to the server
     * @param backOffMultiplier — The factor the delay is multiplied by in each retry to the server
     */
    data class Exponential(
        override val initialDelayMs: Long = 1000L,
        override val maxDelayMs: Long? = null,
        val backOffMultiplier: Float = 2.0f
    ) : RetryMechanism(initialDelayMs, maxDelayMs) {
        /**
         * E.g. 1000 ms, multiplier 2, attempt 3: 1000 * 2^2 = 4000 ms.
         */
        override fun countDelay(attempt: Int): Long =
           (initialDelayMs * backOffMultiplier.pow((attempt-1).toFloat())).roundToLong()
    }

    /**
     * Will retry after a delay that increases linearly for each attempt
     * @param initialDelayMs — The delay for the first attempt.
     * @param maxDelayMs The maximum delay in retry to the server
     * @param backOffIncrement — The time to add in each retry to the server
     */
    data class Linear(
        override val initialDelayMs: Long = 1000L,
        override val maxDelayMs: Long? = null,
        val backOffIncrement: Long = 1000L
    ) : RetryMechanism(initialDelayMs, maxDelayMs) {
        /**
         * E.g. 1000 ms, increment 1000, attempt 3: 1000 + 2 * 1000 = 3000 ms.
         */
        override fun countDelay(attempt: Int): Long = initialDelayMs + (attempt-1) * backOffIncrement
    }

    abstract fun countDelay(attempt: Int): Long

    internal fun getDelay(attempt: Int, isLoggingEnabled: Boolean = false): Long {
        // Attempts below 1 get no delay and never reach countDelay.
        if (attempt < 1) return 0

        val delay = countDelay(attempt)

        if (isLoggingEnabled) {
            // Logs the uncapped delay, so it can exceed maxDelayMs.
            val logMessage = "RetryInterceptor: Attempt $attempt with raw delay $delay ms"
            println(logMessage)
        }

        // A null maxDelayMs leaves the delay uncapped.
        maxDelayMs?.let { maxDelay ->
            return delay.coerceAtMost(maxDelay)
        }

        return delay
    }
}
