package com.melsania.stringstorelib

import android.os.Looper
import com.melsania.networklib.HsNetworkConfig
import com.melsania.stringstorelib.api.config.StringStoreAnalytics
import com.norbelor.media.internal.obf.stringstore.StringStore
import com.norbelor.media.internal.obf.stringstoreconfig.StringStoreConfig
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend

/** The SDK's strings: fetched from the stand-in's string store for the app's language. */
@RunWith(RobolectricTestRunner::class)
class StringStoreTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun refreshFetchesTheLanguagesStringsAndClearEmptiesThem() {
        val store = StringStore(
            RuntimeEnvironment.getApplication(),
            "hi",
            mapOf("en" to "eng", "hi" to "hin"),
            StringStoreConfig(platform = "android"),
            HsNetworkConfig(OkHttpClient.Builder(), "https://hf-apix.media.example/"),
            object : StringStoreAnalytics {},
        )
        assertEquals("", store.getString("player.live"))

        store.refresh()
        // The strings are cached on the main thread.
        repeat(100) {
            if (store.getString("player.live").isEmpty()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertEquals("लाइव", store.getString("player.live"))

        store.clear()
        assertEquals("", store.getString("player.live"))
    }
}
