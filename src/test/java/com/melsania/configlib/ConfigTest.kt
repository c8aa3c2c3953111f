package com.melsania.configlib

import com.melsania.configlib.api.AppState
import com.melsania.configlib.api.HSConfigSpecs
import com.melsania.configlib.api.Platform
import com.melsania.configlib.impl.domain.Config
import com.melsania.networklib.HsNetworkConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

/** Remote config as the SDK runs it: defaults first, then the stand-in's v2/config. */
@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun refreshReplacesTheDefaultsWithThisPlatformsRemoteValues() = runBlocking {
        val defaults = """{"android.player.use_media3_player": false, "android.player.buffer_ms": 2500}"""
        val specs = HSConfigSpecs(
            RuntimeEnvironment.getApplication(),
            HsNetworkConfig(OkHttpClient.Builder(), "https://hf-apix.media.example/"),
            defaults.byteInputStream(),
            intervalInMillis = 0,
            platform = Platform.MOBILE,
            appVersion = "1.0",
            otherPlatformsPrefix = arrayListOf("ios.", "web."),
            business = "media",
            appState = AppState.FOREGROUNDED,
        )
        val config = Config.getInstance(specs)

        val remote = config.refresh()

        assertEquals(true, remote["android.player.use_media3_player"])
        assertFalse(remote.containsKey("ios.player.use_avplayer"))
        assertEquals(true, config.getValue("android.player.use_media3_player", false))
        assertEquals(30, config.getValue("all.config.refresh_interval_minutes", 0))
        assertEquals(true, config.observeValues(false, "android.string_store.enabled").first())
        // The remote config replaces the stored one as a whole, defaults included.
        assertEquals(1000, config.getValue("android.player.buffer_ms", 1000))
    }
}
