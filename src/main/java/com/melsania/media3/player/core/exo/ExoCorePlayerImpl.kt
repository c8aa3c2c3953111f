package com.melsania.media3.player.core.exo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.common.TrackSelectionOverride
import com.melsania.media3.player.config.HSPlayerConfig
import com.melsania.media3.player.core.CorePlayer
import com.melsania.media3.player.core.RoiPlayerView
import com.melsania.media3.player.core.di.AdPlayerDependencies
import com.melsania.media3.player.core.exo.broadcastreceiver.BatteryReceiver
import com.melsania.media3.player.core.listeners.CorePlayerListener
import com.melsania.media3.player.prefetch.MediaPrefetcher
import com.norbelor.media.internal.obf.abr.AdaptiveParameters
import com.norbelor.media.internal.obf.audio.AudioAttributes
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.errors.ErrorCodeFormatter
import com.norbelor.media.internal.obf.errors.PlayerError
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.media3errorhandling.Media3ErrorHandlingPolicy
import com.norbelor.media.internal.obf.media3playtype.Media3PlayType
import com.norbelor.media.internal.obf.player.VideoFormat
import com.norbelor.media.internal.obf.renderer.RendererInfo
import com.norbelor.media.internal.obf.state.PlayerState
import com.norbelor.media.internal.obf.track.MediaMetadata
import com.norbelor.media.internal.obf.tracks.Track
import com.norbelor.media.internal.obf.tracks.TrackFormat
import com.norbelor.media.internal.obf.tracks.TrackGroupInfo
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient

/**
 * The Media3 stack: a Media3 ExoPlayer fed through PlayerHttpHelper's data sources (HLS, other
 * URIs as progressive media), with adaptive track selection, the config's load control and the
 * load error policy. Its events go to the Media3 player listeners on the main thread;
 * Media3CorePlayer shows it to the SDK as a CorePlayer.
 */
internal class ExoCorePlayerImpl(
    val context: Context,
    val config: HSPlayerConfig,
    adPlayerDependencies: AdPlayerDependencies,
    val httpHelper: PlayerHttpHelper,
    private val errorHandlingPolicy: Media3ErrorHandlingPolicy,
    val okHttpBuilder: OkHttpClient.Builder,
    private val downloadCache: Cache?,
    val playType: Media3PlayType,
    val mediaPrefetcher: MediaPrefetcher?,
) : CorePlayer, Player.Listener {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val playerListeners = CopyOnWriteArraySet<CorePlayerListener>()
    private val hdmiPluginReceiver = ExoCorePlayerImplHdmiPluginBroadcastReceiver(this)
    private val trackSelector =
        (config.abrConfig.config.adaptiveParameters ?: AdaptiveParameters()).let {
            DefaultTrackSelector(
                context,
                AdaptiveTrackSelection.Factory(
                    it.minDurationForQualityIncreaseMs,
                    it.maxDurationForQualityDecreaseMs,
                    it.minDurationToRetainAfterDiscardMs,
                    it.bandwidthFraction,
                ),
            )
        }
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setLoadControl(
                config.bufferConfig.buffer.let {
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(it.minBufferMs, it.maxBufferMs, it.bufferForPlaybackMs, it.bufferForPlaybackAfterRebufferMs)
                        .build()
                },
            ).build()
    private val surfaceView = SurfaceView(context)
    private val roiPlayerView =
        RoiPlayerView(context).apply {
            addView(surfaceView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    private var initialized = false
    private var audioRendered = false
    private var batteryReceiverRegistered = false
    private var activeVideoTrack: Track? = null
    private val ticker =
        object : Runnable {
            override fun run() {
                playerListeners.forEach {
                    it.onPositionUpdated(exoPlayer.currentPosition)
                    it.onBufferedPositionChanged(exoPlayer.bufferedPosition)
                }
                mainHandler.postDelayed(this, TICK_MS)
            }
        }

    lateinit var playerState: PlayerState
        private set

    init {
        adPlayerDependencies.initialize()
        exoPlayer.addListener(this)
        exoPlayer.addListener(roiPlayerView)
        exoPlayer.setVideoSurfaceView(surfaceView)
        context.registerReceiver(hdmiPluginReceiver, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG))
        if (!BatteryReceiver.registrationStatus) {
            context.registerReceiver(BatteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            BatteryReceiver.setRegistartionStatus(true)
            batteryReceiverRegistered = true
        }
    }

    val view: View get() = roiPlayerView
    val isLive: Boolean get() = exoPlayer.isCurrentMediaItemLive
    val isPlaying: Boolean get() = exoPlayer.isPlaying
    val isPlayingAd: Boolean get() = exoPlayer.isPlayingAd
    val playbackState: Int get() = exoPlayer.playbackState
    val playWhenReady: Boolean get() = exoPlayer.playWhenReady
    val playbackSpeed: Float get() = exoPlayer.playbackParameters.speed
    val volume: Float get() = exoPlayer.volume
    val currentPosition: Long get() = exoPlayer.currentPosition
    val bufferedPosition: Long get() = exoPlayer.bufferedPosition
    val totalBufferedDuration: Long get() = exoPlayer.totalBufferedDuration
    val contentPosition: Long get() = exoPlayer.contentPosition
    val duration: Long get() = exoPlayer.duration
    val liveOffset: Long get() = exoPlayer.currentLiveOffset
    val currentAdId: String get() = if (exoPlayer.isPlayingAd) "${exoPlayer.currentAdGroupIndex}:${exoPlayer.currentAdIndexInAdGroup}" else ""
    val audioAttributes: AudioAttributes get() = exoPlayer.audioAttributes.let { AudioAttributes(it.usage, it.contentType) }
    val videoFormat: VideoFormat?
        get() = exoPlayer.videoFormat?.let { VideoFormat(it.sampleMimeType, it.codecs, it.width, it.height, it.bitrate, it.frameRate) }
    val mediaMetadata: MediaMetadata get() = exoPlayer.mediaMetadata.let { MediaMetadata(it.title?.toString(), it.artist?.toString()) }
    val tracks: List<TrackGroupInfo>
        get() = exoPlayer.currentTracks.groups.map { group -> TrackGroupInfo(group.type, (0 until group.length).map { formatOf(group, it) }) }

    var roiMode: RoiMode
        get() = roiPlayerView.roiMode
        set(value) {
            roiPlayerView.roiMode = value
        }

    /** The format being played of a track type, if any. */
    fun selectedFormat(type: Int): TrackFormat? =
        exoPlayer.currentTracks.groups.filter { it.type == type }.firstNotNullOfOrNull { group ->
            (0 until group.length).firstOrNull { group.isTrackSelected(it) }?.let { formatOf(group, it) }
        }

    fun loadSource(playerState: PlayerState) {
        this.playerState = playerState
        initialized = false
        audioRendered = false
        exoPlayer.setMediaSource(mediaSource(playerState), playerState.startPositionMs ?: C.TIME_UNSET)
    }

    fun prepare() = exoPlayer.prepare()

    fun play() = exoPlayer.play()

    fun pause() = exoPlayer.pause()

    fun stop() = exoPlayer.stop()

    fun seekTo(positionMs: Long) {
        playerListeners.forEach {
            it.onSeekTo(positionMs)
            it.onSeekStarted(null)
        }
        exoPlayer.seekTo(positionMs)
    }

    fun release() {
        mainHandler.removeCallbacks(ticker)
        try {
            context.unregisterReceiver(hdmiPluginReceiver)
        } catch (e: IllegalArgumentException) {
            Logger.warn(TAG, "HDMI receiver was not registered")
        }
        BatteryReceiver.removeListeners()
        if (batteryReceiverRegistered) {
            try {
                context.unregisterReceiver(BatteryReceiver)
            } catch (e: IllegalArgumentException) {
                Logger.warn(TAG, "Battery receiver was not registered")
            }
            BatteryReceiver.setRegistartionStatus(false)
            batteryReceiverRegistered = false
        }
        exoPlayer.release()
        playerListeners.forEach { it.onPlayerReleased() }
    }

    /** Plays the chosen track of the nth group of the type, and says whether there was one. */
    fun applyTrackSelection(type: Int, groupIndex: Int, trackIndex: Int): Boolean {
        val group = exoPlayer.currentTracks.groups.filter { it.type == type }.getOrNull(groupIndex) ?: return false
        trackSelector.parameters =
            trackSelector.parameters.buildUpon().setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex)).build()
        return true
    }

    fun addPlayerListener(listener: CorePlayerListener) {
        playerListeners.add(listener)
        BatteryReceiver.addListener(listener)
    }

    fun removePlayerListener(listener: CorePlayerListener) {
        playerListeners.remove(listener)
    }

    /** Media3's own events of the player (metadata, rendering, every event). */
    fun addListener(listener: Player.Listener) = exoPlayer.addListener(listener)

    /** HDMI audio was unplugged: playback pauses. */
    fun onHdmiPlugOut() = exoPlayer.pause()

    fun reportError(error: PlayerError) {
        Logger.error(TAG, "Player error ${error.errorCodeWithPrefix}", error)
        playerListeners.forEach { it.onPlaybackError(error) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (!initialized) {
                    initialized = true
                    playerListeners.forEach { it.onInitialized() }
                }
                playerListeners.forEach { it.onPlaybackReady() }
            }
            Player.STATE_ENDED -> playerListeners.forEach { it.onStopped() }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerListeners.forEach { it.onPlayWhenReadyChanged(exoPlayer.playWhenReady, isPlaying) }
        mainHandler.removeCallbacks(ticker)
        if (isPlaying) mainHandler.post(ticker)
    }

    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_RENDERER) {
            val info = RendererInfo(error.rendererName, error.rendererIndex)
            playerListeners.forEach { it.onRendererError(error.rendererFormat == null, info, true) }
        }
        val code = "PL-${error.errorCode}"
        reportError(
            PlayerError(
                errorCode = error.errorCode,
                errorCodeWithPrefix = code,
                errorCodeClient = ErrorCodeFormatter.format("playback", code),
                errorCodeNewValue = ErrorCodeFormatter.format("PB", config.adConfig.type.uppercase(), code),
                errorCodeSubtype = error.errorCodeName,
                isRecoverable = false,
                exoException = error,
                cause = error.cause,
                timeStamp = SystemClock.uptimeMillis(),
            ),
        )
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        playerListeners.forEach {
            it.onPositionDiscontinuity(reason)
            if (reason == Player.DISCONTINUITY_REASON_SEEK) it.onSeekCompleted()
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        if (width > 0 && height > 0) playerListeners.forEach { it.onSurfaceReady() }
    }

    override fun onRenderedFirstFrame() {
        playerListeners.forEach { it.onRenderedFirstFrame() }
    }

    override fun onCues(cueGroup: CueGroup) {
        playerListeners.forEach { it.onCuesChanged(cueGroup.cues) }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playerListeners.forEach { it.onPlaybackSpeedChanged(playbackParameters.speed) }
    }

    override fun onTracksChanged(tracks: Tracks) {
        if (!audioRendered && tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)) {
            audioRendered = true
            playerListeners.forEach { it.onFirstAudioRendered() }
        }
        val format = selectedFormat(C.TRACK_TYPE_VIDEO) ?: return
        val previous = activeVideoTrack
        if (previous?.format == format) return
        val active = Track(C.TRACK_TYPE_VIDEO, format)
        activeVideoTrack = active
        playerListeners.forEach {
            it.onTrackFormatChanged(previous?.format, format)
            if (previous != null) it.onTrackSelectionChanged(previous, active)
        }
    }

    private fun mediaSource(state: PlayerState): MediaSource {
        val item =
            MediaItem.Builder().setUri(state.uri).apply {
                state.licenseUrl?.let {
                    setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(it).build())
                }
            }.build()
        val dataSourceFactory =
            httpHelper.createCacheDataSourceFactory(
                downloadCache,
                state.requestHeaders,
                false,
                state.uri,
                okHttpBuilder,
                state.contentType,
                state.isLive,
                state.isOfflinePlayback,
                null,
                null,
            )
        val drmProvider =
            DefaultDrmSessionManagerProvider().apply {
                setDrmHttpDataSourceFactory(
                    httpHelper.createOkHttpDataSourceFactory(null, okHttpBuilder, state.isLive, state.isOfflinePlayback, state.contentType, null),
                )
            }
        return if (Util.inferContentType(state.uri) == C.CONTENT_TYPE_HLS) {
            HlsMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .setDrmSessionManagerProvider(drmProvider)
                .createMediaSource(item)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .setDrmSessionManagerProvider(drmProvider)
                .createMediaSource(item)
        }
    }

    private fun formatOf(group: Tracks.Group, index: Int): TrackFormat =
        group.getTrackFormat(index).let { TrackFormat(it.id, it.sampleMimeType, it.width, it.height, it.bitrate, it.language) }

    companion object {
        private const val TAG = "ExoCorePlayerImpl"
        private const val TICK_MS = 1000L
    }
}
