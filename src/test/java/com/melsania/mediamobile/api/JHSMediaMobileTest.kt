package com.melsania.mediamobile.api

import android.media.MediaCodecInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.melsania.mediamobile.themes.typography.getTypographyDefault
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend
import unnamed.TextStyles

/**
 * The mobile SDK as the app's live-TV screens use it: configure with the partner's token, then
 * play a channel; the stand-in logs the partner in and serves the channel's watch page and stream.
 */
@RunWith(RobolectricTestRunner::class)
class JHSMediaMobileTest {
    @Before
    fun setUp() {
        Backend.start()
        // The device is on a network that reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The host has no media codecs: decoders that pass the stream's samples through.
        decoder("video/avc", MediaFormat.createVideoFormat("video/avc", 160, 90), CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        decoder("audio/mp4a-latm", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), CodecProfileLevel.AACObjectLC, 0)
    }

    @Test
    fun playsAChannelUpToPlaying() {
        val listener = Listener()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sdk = JHSMediaMobile.configure(activity, "cyvodor", TOKEN)
        // The player's UI shows, as in the app's live-TV screen.
        activity.setContentView(sdk.getJHSPlayerView(activityContext = activity))
        sdk.play("ch301")
        sdk.setListener(listener)
        runUntil { PlayerState.Playing in listener.states || listener.states.any { it is PlayerState.Error } }
        assertEquals(PlayerState.Initializing, listener.states.first())
        assertEquals(PlayerState.Playing, listener.states.last())
        assertTrue(listener.initErrors.isEmpty())
        sdk.release()
    }

    @Test
    fun aRefusedTokenFailsConfiguration() {
        val listener = Listener()
        val sdk = JHSMediaMobile.configure(RuntimeEnvironment.getApplication(), "cyvodor", "not-a-partner-token")
        sdk.setListener(listener)
        sdk.play("ch301")
        runUntil { listener.initErrors.isNotEmpty() }
        assertEquals("MS_AU_TOKEN-4010", listener.initErrors.single().errorCode)
        runUntil { listener.states.last() is PlayerState.Error }
        assertTrue(PlayerState.Playing !in listener.states)
        sdk.release()
    }

    @Test
    fun anUnknownChannelEndsInAnError() {
        val listener = Listener()
        val sdk = JHSMediaMobile.configure(RuntimeEnvironment.getApplication(), "cyvodor", TOKEN)
        sdk.setListener(listener)
        sdk.play("ch999")
        runUntil { listener.states.last() is PlayerState.Error }
        val error = listener.states.last() as PlayerState.Error
        assertTrue(error.message, error.message.contains("No channel ch999"))
        assertTrue(listener.initErrors.isEmpty())
        sdk.release()
    }

    @Test
    fun theThemesBackgroundFillsOnlyTheStylesThatSetNone() {
        val typography = getTypographyDefault(FontFamily.Default, Color.Unspecified, Color.Black, h1 = TextStyles.h1.copy(background = Color.Red))
        assertEquals(Color.Red, typography.h1.background)
        assertEquals(Color.Black, typography.display.background)
    }

    private class Listener : JHSMediaMobileListener {
        val states = mutableListOf<PlayerState>()
        val initErrors = mutableListOf<JHSMediaMobileError>()

        override fun onStateChanged(state: PlayerState) {
            states += state
        }

        override fun onInitFailed(error: JHSMediaMobileError) {
            initErrors += error
        }

        override fun onUserQualityChange(data: JHSMediaQualityEvent) = Unit

        override fun onBackPressed() = Unit

        override fun onPlayerMinimizeRequested() = Unit

        override fun onPlayerMaximizeRequested() = Unit

        override fun onPlayerControlsVisibilityChange(visible: Boolean) = Unit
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
        assertTrue("timed out", condition())
    }

    private companion object {
        const val TOKEN = "cyv-premium-7f3a9c"
    }
}
