package com.melsania.bifrostlib

import org.robolectric.RuntimeEnvironment
import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.EventMetadata
import com.melsania.bifrostlib.api.HSAnalytics
import com.melsania.bifrostlib.api.HSAnalyticsConfigs
import com.melsania.bifrostlib.api.HSAnalyticsException
import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.api.HSEvent
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.Traits
import com.melsania.bifrostlib.api.UserTraits
import com.melsania.networklib.HsNetworkConfig
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend
import standin.SdkServices

/** Analytics as the SDK runs it: Bifrost's batches reach the stand-in's analytics server. */
@RunWith(RobolectricTestRunner::class)
class BifrostTest {

    @Before
    fun backend() {
        Backend.start()
        SdkServices.RECEIVED.clear()
        networkDown.set(false)
        eventAttempts.set(0)
    }

    @Test
    fun tracksHeartbeatsAndIdentifiesAgainstTheServer() = runBlocking {
        analytics.identify(userTraits = UserTraits(TOKEN), eventMetadata = EventMetadata(System.currentTimeMillis()))
        analytics.track((1..10).map { event("click$it") })
        analytics.heartbeat(event("watching"))

        await { SdkServices.received("/v2/events").isNotEmpty() && SdkServices.received("/v2/heartbeat").isNotEmpty() }
        val batch = SdkServices.received("/v2/events").single()
        assertEquals(TOKEN, batch.token)
        assertEquals((1..10).map { "click$it" }, batch.event().itemsList.map { it.eventName })
        assertEquals("client=android", batch.event().commonProperties.value.toStringUtf8())
        assertEquals(listOf("watching"), SdkServices.received("/v2/heartbeat").single().event().itemsList.map { it.eventName })
        await { SdkServices.received("/v2/identify").isNotEmpty() }
    }

    @Test
    fun plainEventsArriveWithTheAppState() = runBlocking {
        analytics.track((1..10).map { event("play$it") })

        await { SdkServices.received("/v2/events").isNotEmpty() }
        val items = SdkServices.received("/v2/events").single().event().itemsList
        assertEquals(List(10) { "eng" }, items.map { it.properties.appState.appLanguage })
    }

    @Test
    fun aFailedSendKeepsTheEventsQueuedAfterItsRetriesUntilTheNextUpload() = runBlocking {
        networkDown.set(true)
        analytics.track((1..10).map { event("offline$it") })
        // The track policy retries twice (after 0.5 s and 1 s), then gives the batch up for now.
        await { eventAttempts.get() == 3 }
        Thread.sleep(2500)
        assertEquals(3, eventAttempts.get())
        assertTrue(SdkServices.received("/v2/events").isEmpty())

        networkDown.set(false)
        analytics.track((1..10).map { event("online$it") })
        await { SdkServices.received("/v2/events").isNotEmpty() }
        val names = SdkServices.received("/v2/events").flatMap { batch -> batch.event().itemsList.map { it.eventName } }
        assertEquals((1..10).map { "offline$it" } + (1..10).map { "online$it" }, names)
    }

    companion object {
        private const val TOKEN = "token-1"
        private val networkDown = AtomicBoolean(false)
        private val eventAttempts = AtomicInteger(0)

        /** The one analytics instance of the process, on a client whose network can be cut. */
        private val analytics: HSAnalytics by lazy {
            val client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
                if (chain.request().url.encodedPath.endsWith("/v2/events")) eventAttempts.incrementAndGet()
                if (networkDown.get()) throw IOException("network down")
                chain.proceed(chain.request())
            }
            val traits = Traits(
                UserTraits(TOKEN),
                DeviceTraits.default(),
                AppTraits("app", "app.id", "1.0", 1, "1.0", "android", false, listOf(), "store"),
                SessionTraits.default(),
            )
            val specs = HSAnalyticsSpecs(
                RuntimeEnvironment.getApplication(),
                HsNetworkConfig(client, "https://bifrost-api.media.example/"),
                isDebug = true,
                traits = traits,
                configs = HSAnalyticsConfigs.default(),
                nonFatal = object : HSAnalyticsNonFatal {
                    override fun log(exception: HSAnalyticsException) {}
                },
            )
            HSAnalytics.getInstance(specs).also {
                it.setup()
                // The processors start listening for relayed events on the library's scope.
                Thread.sleep(500)
            }
        }

        private fun event(name: String) = HSEvent.Builder(name, EventMetadata(System.currentTimeMillis())).build()

        fun await(condition: () -> Boolean) {
            repeat(200) {
                if (condition()) return
                Thread.sleep(50)
            }
            assertTrue("timed out", condition())
        }
    }
}
