/*
 * Runs each OkHttp call in a retry loop governed by a RetryConfigData picked per request from the
 * method's RetryConfig key, else the default provider. Each pass may stamp a retry header,
 * proceeds, then returns, sleeps and retries, or rethrows; a RetryCallback tag on the request
 * hears of every retry first.
 */
package com.melsania.networklib.retry

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Invocation
import java.net.UnknownHostException

class RetryInterceptor(
    private val defaultConfig: () -> RetryConfigData = { RetryConfigData.default },
    private val customConfigs: Map<String, () -> RetryConfigData> = emptyMap(),
    private val isLoggingEnabled: Boolean = false,
) : Interceptor {
    companion object {
        private const val HS_IS_RETRY = "X-HS-Is-Retry"
    }

    private fun addRetryHeader(
        request: Request,
        attempt: Int,
    ): Request {
        // header() replaces any earlier value, so the request rebuilt each pass says "false" on
        // the first try and "true" afterwards.
        return request
            .newBuilder()
            .header(HS_IS_RETRY, if (attempt > 0) "true" else "false")
            .build()
    }

    private fun shouldRetry(
        e: Exception?,
        code: Int,
        attempt: Int,
        config: RetryConfigData,
    ): Boolean {
        // With retryLimit 2, attempts 0 and 1 may retry and attempt 2 never does, so at most three
        // requests go out.
        if (attempt < config.retryLimit) {
            // e::class is the exact runtime class, so subclasses of a listed exception do not
            // match; on the response path e is null and only the status code counts.
            if (config.retryErrorCodes.contains(code) || (e != null && config.exceptions.contains(e::class))) {
                return true
            } else if (e is UnknownHostException) {
                val internetCheck = config.internetConnectivityCheck
                if (internetCheck is InternetConnectivityCheck.Enabled && internetCheck.isInternetAvailable) {
                    return true
                }
            }
        }
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val callback = request.tag(RetryCallback::class.java)

        val customConfigKey =
            invocation
                ?.method()
                ?.getAnnotation(RetryConfig::class.java)
                ?.name
        val configProvider = customConfigKey?.let { customConfigs[it] } ?: defaultConfig
        val config = configProvider.invoke()

        if (isLoggingEnabled) {
            println(
                "RetryInterceptor: for URL host:${request.url.host} and path ${request.url.pathSegments}",
            )
            println(
                "RetryInterceptor: RetryConfigData is $config",
            )
        }

        var attempt = 0
        while (true) {
            if (config.shouldAddRetryHeader) {
                request = addRetryHeader(request, attempt)
            }
            try {
                val response = chain.proceed(request)
                val errorCode = response.code
                if (shouldRetry(null, errorCode, attempt, config)) {
                    callback?.onRetryAttempt(attempt + 1, null, response)
                    // The discarded response is closed before proceed is called again; a retryable
                    // code on the last attempt is returned unchanged.
                    response.close()
                } else {
                    return response
                }
            } catch (e: Exception) {
                // Only Retrofit's HttpException carries a status; other exceptions use -1, which
                // the default 500 to 599 range never matches.
                val errorCode = if (e is HttpException) e.code() else -1
                val errorHost = request.url.host
                val errorPathSegments = request.url.pathSegments
                val errorMessage = e.message
                if (isLoggingEnabled) {
                    println(
                        "RetryInterceptor: Attempt $attempt failed with exception $e for URL host:$errorHost " +
                            "and path $errorPathSegments \n with error code: $errorCode" +
                            " and message: $errorMessage",
                    )
                }
                if (shouldRetry(e, errorCode, attempt, config)) {
                    callback?.onRetryAttempt(attempt + 1, e, null)
                } else {
                    throw e
                }
            }
            attempt++
            val delayMs = config.getDelayMsWithJitter(attempt, isLoggingEnabled)
            try {
                Thread.sleep(delayMs)
            } catch (e: InterruptedException) {
                // The interrupt flag is restored and the loop moves straight on to the next
                // attempt without finishing the delay.
                Thread.currentThread().interrupt()
                if (isLoggingEnabled) {
                    println(
                        "RetryInterceptor: Thread interrupted during retry delay with " +
                            "exception $e for URL host:${request.url.host} and path ${request.url.pathSegments}",
                    )
                }
            }
        }
    }
}
