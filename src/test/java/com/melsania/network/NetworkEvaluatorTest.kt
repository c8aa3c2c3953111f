package com.melsania.network

import com.melsania.network.evaluator.NetworkEvaluationResult
import com.melsania.network.evaluator.NetworkEvaluator
import com.melsania.network.evaluator.NetworkEvaluatorConfig
import com.melsania.network.evaluator.TriggerReason
import com.melsania.network.evaluator.listener.NetworkEvaluatorListener
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend

/** The speed test downloads from the stand-in's speed-test file and reports each URL's timings. */
@RunWith(RobolectricTestRunner::class)
class NetworkEvaluatorTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun speedTestReportsTheDownloadOfEachUrl() {
        val context = RuntimeEnvironment.getApplication()
        // The device is on a network that reaches the internet.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val evaluator = NetworkEvaluator(context, OkHttpClient.Builder())
        // Without a config or a listener there is nothing to test against.
        assertFalse(evaluator.doSpeedTest(TriggerReason.TRIGGER_REASON_MANUAL))
        val url = "https://hf-apix.media.example/speed-test?size=200000"
        evaluator.setConfigIfNotSet(NetworkEvaluatorConfig(setOf(url)))
        val results = CompletableFuture<Pair<TriggerReason, Set<NetworkEvaluationResult>>>()
        evaluator.addListener(object : NetworkEvaluatorListener {
            override fun onSpeedTestResult(triggerReason: TriggerReason, networkEvaluationResultSet: Set<NetworkEvaluationResult>) {
                results.complete(triggerReason to networkEvaluationResultSet)
            }
        })

        assertTrue(evaluator.doSpeedTest(TriggerReason.TRIGGER_REASON_MANUAL))

        val (reason, set) = results.get(20, TimeUnit.SECONDS)
        assertEquals(TriggerReason.TRIGGER_REASON_MANUAL, reason)
        val result = set.single()
        assertEquals(result.errorMessage, 200, result.responseCode)
        assertEquals("", result.errorMessage)
        assertEquals(200000L, result.downloadSizeByte)
        assertEquals(url, result.networkTimeInfo.url)
        assertTrue(result.networkTimeInfo.callTime.startMs.isNotEmpty())
    }
}
