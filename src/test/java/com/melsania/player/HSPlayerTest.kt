package com.melsania.player

import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.melsania.player.config.DefaultHSPlayerConfig
import com.melsania.player.core.listeners.CorePlayerListenerImpl
import com.norbelor.media.internal.obf.config.AnalyticsConfig
import com.norbelor.media.internal.obf.config.Media3Arguments
import com.norbelor.media.internal.obf.errors.AdErrorInfo
import com.norbelor.media.internal.obf.playback.PlayType
import com.norbelor.media.internal.obf.state.PlayerState
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.Backend

/** The SDK's player streams from the stand-in's CDN on each stack its config can choose. */
@RunWith(RobolectricTestRunner::class)
class HSPlayerTest {
    @Before
    fun setUp() {
        Backend.start()
        // The host has no media codecs: decoders that pass the stream's samples through.
        decoder("video/avc", MediaFormat.createVideoFormat("video/avc", 160, 90), CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        decoder("audio/mp4a-latm", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), CodecProfileLevel.AACObjectLC, 0)
    }

    @Test
    fun playsTheHlsStreamToItsEndOnBothStacks() {
        for (media3 in listOf(false, true)) {
            val player = player(media3)
            assertEquals(if (media3) "Media3" else "ExoPlayer", player.engine.playerName)
            val events = Events()
            player.engine.addPlayerListener(events)
            player.load(PlayerState(Uri.parse("https://cdn.example/media/hls/master.m3u8")))
            player.prepare()
            player.engine.play()
            runUntil { events.ended || events.error != null }
            assertNull(events.error)
            assertTrue(events.initialized)
            assertTrue("played ${player.engine.currentPosition} ms", player.engine.currentPosition >= 1_900)
            player.release()
        }
    }

    @Test
    fun aStreamTheCdnLacksIsReportedAsAnError() {
        val player = player(false)
        val events = Events()
        player.engine.addPlayerListener(events)
        player.load(PlayerState(Uri.parse("https://cdn.example/media/hls/missing.m3u8")))
        player.prepare()
        runUntil { events.error != null }
        assertEquals("PL-2004", events.error?.errorCodeWithPrefix)
        assertTrue(events.fatal)
        player.release()
    }

    @Test
    fun media3IsChosenOnlyWhereTheConfigAllowsIt() {
        fun stack(config: AnalyticsConfig, playType: PlayType = PlayType.Watch, plan: Boolean = true, live: Boolean = false): String {
            val player = player(config, playType, Media3Arguments(plan, live))
            return player.engine.playerName.also { player.release() }
        }
        val all = listOf("all")
        assertEquals("ExoPlayer", stack(AnalyticsConfig(useMedia3Player = false, enableMedia3ForVOD = true, enableMedia3ForPlayType = all)))
        assertEquals("ExoPlayer", stack(AnalyticsConfig(useMedia3Player = true, enableMedia3ForVOD = true)))
        assertEquals("ExoPlayer", stack(AnalyticsConfig(useMedia3Player = true, enableMedia3ForVOD = true, enableMedia3ForPlayType = all), plan = false))
        assertEquals("ExoPlayer", stack(AnalyticsConfig(useMedia3Player = true, enableMedia3ForVOD = true, enableMedia3ForPlayType = listOf("WATCH")), live = true))
        assertEquals("Media3", stack(AnalyticsConfig(useMedia3Player = true, enableMedia3ForLive = true, enableMedia3ForPlayType = listOf("WATCH")), live = true))
        assertEquals("Media3", stack(AnalyticsConfig(useMedia3Player = true, enableMedia3ForPlayType = listOf("shorts")), PlayType.Shorts, plan = false))
    }

    private fun player(media3: Boolean): HSPlayer =
        player(
            AnalyticsConfig(useMedia3Player = media3, enableMedia3ForVOD = true, enableMedia3ForPlayType = listOf("all")),
            PlayType.Watch,
            Media3Arguments(canPlayMedia3ForThisPlan = true, isLive = false),
        )

    private fun player(config: AnalyticsConfig, playType: PlayType, arguments: Media3Arguments): HSPlayer =
        HSPlayer(
            RuntimeEnvironment.getApplication(),
            DefaultHSPlayerConfig(analyticsConfig = config),
            OkHttpClient.Builder(),
            playType,
            arguments,
        )

    private class Events : CorePlayerListenerImpl {
        var initialized = false
        var ended = false
        var fatal = false
        var error: AdErrorInfo? = null

        override fun onInitialized() {
            initialized = true
        }

        override fun onEnded() {
            ended = true
        }

        override fun onPlaybackError(endLoading: Boolean, error: AdErrorInfo?, fromError: Boolean) {
            fatal = endLoading
            this.error = error
        }
    }

    private fun decoder(mime: String, format: MediaFormat, profile: Int, level: Int) {
        val name = "stand-in.$mime"
        val capabilities =
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setProfileLevels(arrayOf(CodecProfileLevel().also { it.profile = profile; it.level = level }))
                .apply { if (mime.startsWith("video")) setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)) }
                .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
                // Whole 16-bit samples, as a decoder gives them.
                val odd = input.remaining() % 2 == 1
                output.put(input)
                if (odd) output.put(0)
            })
    }

    /** Runs the main looper, and the clock with it, until the condition holds (or 30 s pass). */
    private fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
