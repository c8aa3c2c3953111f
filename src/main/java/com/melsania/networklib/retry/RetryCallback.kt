/*
 * Told before each retry, with the 1-based attempt and the failing exception or response.
 */
package com.melsania.networklib.retry

import okhttp3.Response

interface RetryCallback {
    fun onRetryAttempt(attempt: Int, exception: Exception?, response: Response?)
}
