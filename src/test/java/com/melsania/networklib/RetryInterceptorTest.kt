package com.melsania.networklib

import com.melsania.networklib.retry.RetryCallback
import com.melsania.networklib.retry.RetryConfigData
import com.melsania.networklib.retry.RetryInterceptor
import com.melsania.networklib.retry.RetryMechanism
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The retry interceptor tries again as its config says, then gives up. */
class RetryInterceptorTest {

    @Test
    fun aRetryGivesUpAfterItsLimit() {
        val attempts = mutableListOf<Int>()
        val config = RetryConfigData(retryLimit = 3, mechanism = RetryMechanism.Linear(initialDelayMs = 10, backOffIncrement = 10))
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor({ config })).build()
        val request = Request.Builder()
            .url("https://unknown-host.invalid/v2/config")
            .tag(RetryCallback::class.java, object : RetryCallback {
                override fun onRetryAttempt(attempt: Int, exception: Exception?, response: Response?) {
                    attempts += attempt
                }
            })
            .build()

        assertThrows(UnknownHostException::class.java) { client.newCall(request).execute() }
        assertEquals(listOf(1, 2, 3), attempts)
    }

    @Test
    fun delaysGrowByTheMechanismUpToItsCap() {
        val config = RetryConfigData(mechanism = RetryMechanism.Exponential(initialDelayMs = 500, maxDelayMs = 3000))
        assertEquals(listOf(500L, 1000L, 2000L, 3000L), (1..4).map { config.getDelayMsWithJitter(it, false) })
    }
}
