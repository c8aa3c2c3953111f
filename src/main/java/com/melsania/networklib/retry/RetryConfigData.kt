/*
 * Holds the retry policy: the retry limit, the status codes and exception classes that trigger a
 * retry, the retry header switch and the connectivity check. Each delay is the mechanism's value
 * for the attempt, optionally lengthened by random jitter.
 */
package com.melsania.networklib.retry

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.random.Random
import kotlin.reflect.KClass

data class RetryConfigData(
    val retryLimit: Int = 2,
    val retryErrorCodes: Set<Int> = (500..599).toSet(),
    val exceptions: Set<KClass<out Exception>> =
        setOf(SocketTimeoutException::class, UnknownHostException::class),
    val isJitteringEnabled: Boolean = false,
    val mechanism: RetryMechanism = RetryMechanism.Exponential(),
    val shouldAddRetryHeader: Boolean = false,
    val internetConnectivityCheck: InternetConnectivityCheck = InternetConnectivityCheck.Disabled,
) {
    private fun Long.applyJitterIfNeeded(
        attempt: Int,
        isLoggingEnabled: Boolean,
    ): Long {
        if (isJitteringEnabled) {
            // nextLong needs a positive bound, so a delay of 0 or less throws here; jitter lies in
            // [0, delay), so 1000 ms becomes 1000 to 1999 ms.
            val jitter = Random.nextLong(this)
            val newDelay = this + jitter
            if (isLoggingEnabled)
                println("RetryInterceptor: Attempt $attempt with jitter: $jitter ms and actual delay: $newDelay ms")
            return this + jitter
        }
        if (isLoggingEnabled)
            println("RetryInterceptor: Attempt $attempt with no jitter and actual delay: $this ms")
        return this
    }

    fun getDelayMsWithJitter(
        attempt: Int,
        isLoggingEnabled: Boolean,
    ): Long {
        val delay = mechanism.getDelay(attempt, isLoggingEnabled)
        return delay.applyJitterIfNeeded(attempt, isLoggingEnabled)
    }

    companion object {
        val default = RetryConfigData()

        /**
         * A limit of 0 fails attempt < retryLimit on the first try, so nothing retries.
         */
        val disabled = RetryConfigData(retryLimit = 0)
    }
}
