package com.melsania.bifrostlib.api

/**
 * This defines the retry policy for network requests.
 * By default, a request is retried 2 times with a delay of 500ms.
 *
 * @property retries number of times a failed network request should be retried
 * @property delayMillis time in milliseconds between retries
 */
data class RetryPolicy(val retries: Long, val delayMillis: Long) {
  companion object {
    fun default(): RetryPolicy {
      // Two retries, 500 ms apart; a new instance on every call.
      return RetryPolicy(2, 500)
    }
  }
}
