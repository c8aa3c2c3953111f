package com.melsania.player.core.exo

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
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util
import com.melsania.media3.player.prefetch.MediaPrefetcher
import com.melsania.player.config.HSPlayerConfig
import com.melsania.player.core.CorePlayer
import com.melsania.player.core.RoiPlayerView
import com.melsania.player.core.di.AdPlayerDependencies
import com.melsania.player.core.exo.abr.`HSAdaptiveTrackSelection$Factory`
import com.melsania.player.core.exo.broadcastreceiver.BatteryReceiver
import com.melsania.player.core.exo.parser.HSHlsPlaylistParserFactory
import com.melsania.player.core.listeners.CorePlayerListener
import com.melsania.player.core.listeners.PlayerParameterChangedListener
import com.norbelor.media.internal.obf.audio.AudioAttributes
import com.norbelor.media.internal.obf.callback.TrackSelectionCallback
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.error.ErrorFormatter
import com.norbelor.media.internal.obf.errorpolicy.PlaybackLoadErrorHandlingPolicy
import com.norbelor.media.internal.obf.errors.AdErrorInfo
import com.norbelor.media.internal.obf.event.MetadataListener
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.metadata.AdMimeType
import com.norbelor.media.internal.obf.playback.PlayType
import com.norbelor.media.internal.obf.playback.TimedMetadata
import com.norbelor.media.internal.obf.player.VideoFormat
import com.norbelor.media.internal.obf.render.RenderListener
import com.norbelor.media.internal.obf.state.PlayerState
import com.norbelor.media.internal.obf.track.MediaMetadata
import com.norbelor.media.internal.obf.track.TrackInfo
import com.norbelor.media.internal.obf.track.TrackSelection
import com.norbelor.media.internal.obf.trackinfo.TracksInfo
import com.norbelor.media.internal.obf.tracks.TrackGroupInfo
import com.norbelor.media.internal.obf.tracks.TrackSelectionInfo
import com.norbelor.media.internal.obf.tracks.TrackUtils
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import com.norbelor.media.internal.obf.event.EventListener
import com.norbelor.media.internal.obf.seek.SeekData

/**
 * The ExoPlayer 2 stack: an ExoPlayer fed through PlayerHttpHelper's data sources (HLS with the
 * player's playlist parser, other URIs as progressive media), with the adaptive track selection,
 * the player's renderers, load control and load error policy. Its events go to the player,
 * parameter, render, event and metadata listeners on the main thread.
 */
class ExoCorePlayerImpl(
    val context: Context,
    val config: HSPlayerConfig,
    adPlayerDependencies: AdPlayerDependencies,
    val httpHelper: PlayerHttpHelper,
    private val errorHandlingPolicy: PlaybackLoadErrorHandlingPolicy,
    val okHttpBuilder: OkHttpClient.Builder,
    private val downloadCache: Cache?,
    val playType: PlayType,
    val mediaPrefetcher: MediaPrefetcher?,
) : CorePlayer, Player.Listener {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val playerListeners = CopyOnWriteArraySet<CorePlayerListener>()
    private val parameterListeners = CopyOnWriteArraySet<PlayerParameterChangedListener>()
    private val renderListeners = CopyOnWriteArraySet<RenderListener>()
    private val eventListeners = CopyOnWriteArraySet<EventListener>()
    private val metadataListeners = CopyOnWriteArraySet<MetadataListener>()
    private val options = LinkedHashMap<String, String>()
    private val properties = LinkedHashMap<String, String>()
    private val adPlaybackEventHandler = adPlayerDependencies.adPlaybackEventHandlerFactory.create()
    private val hdmiPluginReceiver = HdmiPluginReceiver(this)
    private val trackSelector =
        DefaultTrackSelector(
            context,
            `HSAdaptiveTrackSelection$Factory`(
                config.abrConfig.adaptiveParameters,
                config.abrConfig.bufferLengthRatio,
                config.abrConfig.bufferLengthThreshold,
                config.abrConfig.bufferGoalMs,
                DefaultTrackSelector.Parameters.getDefaults(context),
                parameterListeners,
                mainHandler,
            ),
        )
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(context, HsDefaultRendererFactory(context, false, true))
            .setTrackSelector(trackSelector)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        config.bufferConfig.minBufferMs,
                        config.bufferConfig.maxBufferMs,
                        config.bufferConfig.bufferForPlaybackMs,
                        config.bufferConfig.bufferForPlaybackAfterRebufferMs,
                    ).build(),
            ).build()
    private val surfaceView = SurfaceView(context)
    private val roiPlayerView =
        RoiPlayerView(context).apply {
            addView(surfaceView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    private var initialized = false
    private var buffering = false
    private var batteryReceiverRegistered = false
    private var selectedVideoFormat: com.norbelor.media.internal.obf.tracks.TrackFormat? = null
    private val ticker =
        object : Runnable {
            override fun run() {
                val position = exoPlayer.currentPosition
                val buffered = exoPlayer.totalBufferedDuration
                playerListeners.forEach {
                    it.onPositionChanged(position)
                    it.onBufferUpdated(buffered)
                }
                parameterListeners.forEach { it.onPositionUpdated(position, exoPlayer.bufferedPosition, false) }
                if (exoPlayer.isPlayingAd) adPlaybackEventHandler.onAdProgress(position, exoPlayer.contentPosition)
                mainHandler.postDelayed(this, TICK_MS)
            }
        }

    override lateinit var playerState: PlayerState
        private set

    init {
        exoPlayer.addListener(this)
        exoPlayer.addListener(roiPlayerView)
        exoPlayer.setVideoSurfaceView(surfaceView)
        context.registerReceiver(hdmiPluginReceiver, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG))
        if (!BatteryReceiver.getRegistrationStatus()) {
            context.registerReceiver(BatteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            BatteryReceiver.setRegistartionStatus(true)
            batteryReceiverRegistered = true
        }
    }

    override val view: View get() = roiPlayerView
    override val isLive: Boolean get() = exoPlayer.isCurrentMediaItemLive
    override val isPlaying: Boolean get() = exoPlayer.isPlaying
    override val loadedDuration: Long get() = exoPlayer.totalBufferedDuration
    override val livePosition: Long get() = exoPlayer.currentLiveOffset
    override val startPosition: Long get() = if (::playerState.isInitialized) playerState.startPositionMs ?: 0L else 0L
    override val playerName: String get() = PLAYER_NAME
    override val playbackState: Int get() = exoPlayer.playbackState
    override val playWhenReady: Boolean get() = exoPlayer.playWhenReady
    override val playbackSpeed: Float get() = exoPlayer.playbackParameters.speed
    override val volume: Float get() = exoPlayer.volume
    override val currentPosition: Long get() = exoPlayer.currentPosition
    override val bufferedPosition: Long get() = exoPlayer.bufferedPosition
    override val bufferedDuration: Long get() = exoPlayer.totalBufferedDuration
    override val contentPosition: Long get() = exoPlayer.contentPosition
    override val duration: Long get() = exoPlayer.duration
    override val position: Long get() = exoPlayer.currentPosition
    override val adDuration: Long get() = if (exoPlayer.isPlayingAd) exoPlayer.duration else 0L
    override val adId: String get() = if (exoPlayer.isPlayingAd) "${exoPlayer.currentAdGroupIndex}:${exoPlayer.currentAdIndexInAdGroup}" else ""
    override val isAdPlaying: Boolean get() = exoPlayer.isPlayingAd

    override val tracks: List<*> get() = groupsOf(exoPlayer.currentTracks)

    override val trackInfo: TrackInfo?
        get() =
            TrackInfo(
                exoPlayer.videoFormat?.let(TrackUtils::toTrackFormat),
                exoPlayer.audioFormat?.let(TrackUtils::toTrackFormat),
                selectedFormatOf(exoPlayer.currentTracks, C.TRACK_TYPE_TEXT),
            )

    override val mediaMetadata: MediaMetadata?
        get() = exoPlayer.mediaMetadata.let { MediaMetadata(it.title?.toString(), it.artist?.toString()) }

    /** Loads the stream of the state; playback starts with play() or, once prepared, by itself if playing. */
    override fun loadSource(playerState: PlayerState) {
        this.playerState = playerState
        initialized = false
        adPlaybackEventHandler.reset()
        exoPlayer.setMediaSource(mediaSource(playerState), playerState.startPositionMs ?: C.TIME_UNSET)
    }

    override fun prepare() {
        exoPlayer.prepare()
    }

    override fun play() {
        exoPlayer.play()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun stop() {
        exoPlayer.stop()
    }

    override fun seekTo(position: Long) {
        playerListeners.forEach {
            it.onSeekRequested(SeekData(exoPlayer.currentPosition, position))
            it.onSeekStarted()
        }
        parameterListeners.forEach { it.onSeekStarted() }
        exoPlayer.seekTo(position)
    }

    override fun release() {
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
    }

    override fun setRoiMode(roiMode: RoiMode) {
        roiPlayerView.setRoiMode(roiMode)
    }

    override fun getPropertyValue(name: String): String = properties[name].orEmpty()

    /** An option is "name" or "name=value". */
    override fun setOption(option: String) {
        options[option.substringBefore('=')] = option.substringAfter('=', "")
    }

    override fun removeOption(option: String) {
        options.remove(option)
    }

    override fun getOptionValue(option: String): String? = options[option]

    override fun getAudioAttributes(): AudioAttributes? = exoPlayer.audioAttributes.let { AudioAttributes(it.usage, it.contentType) }

    override fun getVideoFormat(): VideoFormat? =
        exoPlayer.videoFormat?.let { VideoFormat(it.sampleMimeType, it.codecs, it.width, it.height, it.bitrate, it.frameRate) }

    override fun getAdMimeType(): AdMimeType? = null

    override fun filterTracks(tracks: List<*>): List<*> = tracks.filter { it is TrackGroupInfo && it.formats.isNotEmpty() }

    /** Plays the chosen track of the group, then tells the callback its index. */
    override fun applyTrackSelection(selection: TrackSelection, position: TrackSelectionCallback) {
        val groups = exoPlayer.currentTracks.groups.filter { it.type == selection.type }
        val group = groups.getOrNull(selection.groupIndex) ?: return
        trackSelector.parameters =
            trackSelector.parameters.buildUpon()
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, selection.trackIndex))
                .build()
        position.invoke(selection.trackIndex)
    }

    override fun addPlayerListener(listener: CorePlayerListener) {
        playerListeners.add(listener)
        BatteryReceiver.addListener(listener)
    }

    override fun removePlayerListener(listener: CorePlayerListener) {
        playerListeners.remove(listener)
    }

    override fun addRenderListener(callback: RenderListener) {
        renderListeners.add(callback)
    }

    override fun addEventListener(listener: EventListener) {
        eventListeners.add(listener)
    }

    override fun addMetadataListener(listener: MetadataListener) {
        metadataListeners.add(listener)
    }

    override fun removeMetadataListener(listener: MetadataListener) {
        metadataListeners.remove(listener)
    }

    override fun addParameterListener(listener: PlayerParameterChangedListener) {
        parameterListeners.add(listener)
    }

    override fun removeParameterListener(listener: PlayerParameterChangedListener) {
        parameterListeners.remove(listener)
    }

    /** Tells the listeners of an error; a recoverable one leaves playback to go on. */
    fun reportError(errorInfo: AdErrorInfo) {
        Logger.error(TAG, "Player error ${errorInfo.errorCodeWithPrefix}", errorInfo.exception)
        playerListeners.forEach {
            it.onPlaybackError(!errorInfo.isRecoverable, errorInfo, errorInfo.isRecoverable)
            it.onError(errorInfo.exception)
        }
    }

    /** Keeps why the Media3 player could not be made, as property "m3.fallback.error". */
    fun handleFallbackError(error: Exception) {
        Logger.warn(TAG, "Media3 player failed, playing with ExoPlayer", error)
        properties["m3.fallback.error"] = error.message.orEmpty()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                buffering = true
                if (initialized) playerListeners.forEach { it.onStalled() }
                parameterListeners.forEach { it.onBufferingStarted() }
            }
            Player.STATE_READY -> {
                if (buffering) parameterListeners.forEach { it.onBufferingEnded() }
                buffering = false
                if (!initialized) {
                    initialized = true
                    playerListeners.forEach { it.onInitialized() }
                }
            }
            Player.STATE_ENDED -> {
                playerListeners.forEach { it.onEnded() }
                parameterListeners.forEach { it.onPlaybackEnded() }
            }
        }
        parameterListeners.forEach { it.onPlayerStateChanged(playbackState) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerListeners.forEach {
            it.onPlayWhenReadyChanged(exoPlayer.playWhenReady, isPlaying)
            if (isPlaying) it.onResumed() else if (!exoPlayer.playWhenReady) it.onPaused()
        }
        mainHandler.removeCallbacks(ticker)
        if (isPlaying) {
            parameterListeners.forEach { it.onPlaybackStarted() }
            if (exoPlayer.isPlayingAd) adPlaybackEventHandler.onAdStarted()
            mainHandler.post(ticker)
        } else if (!exoPlayer.playWhenReady) {
            parameterListeners.forEach { it.onPlaybackPaused() }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val code = "PL-${error.errorCode}"
        reportError(
            AdErrorInfo(
                error.errorCode,
                code,
                ErrorFormatter.formatCategory("playback", code),
                ErrorFormatter.formatCode("PB", config.networkConfig.subCategory.uppercase(), code),
                error,
                error.errorCodeName,
                false,
                error.cause,
                null,
                null,
                SystemClock.uptimeMillis(),
                false,
                0,
                null,
                false,
                null,
                if (::playerState.isInitialized) playerState.uri.toString() else null,
                null,
            ),
        )
    }

    override fun onRenderedFirstFrame() {
        playerListeners.forEach { it.onRenderedFirstFrame() }
        renderListeners.forEach { it.invoke() }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val groups = groupsOf(tracks)
        playerListeners.forEach {
            it.onTracksChanged(TracksInfo(groups))
            it.onAvailableTracksChanged(groups)
        }
        val video = selectedFormatOf(tracks, C.TRACK_TYPE_VIDEO) ?: return
        val old = selectedVideoFormat
        if (video != old) {
            selectedVideoFormat = video
            playerListeners.forEach {
                if (old != null) it.onTrackFormatChanged(old, video)
                it.onTrackSelectionChanged(TrackSelectionInfo(C.TRACK_TYPE_VIDEO, video, C.SELECTION_REASON_UNKNOWN))
            }
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerListeners.forEach {
                it.onSeekPositionChanged(newPosition.positionMs)
                it.onSeekEnded()
            }
            parameterListeners.forEach { it.onSeekEnded() }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playerListeners.forEach { it.onPlaybackSpeedChanged(playbackParameters.speed) }
    }

    override fun onMetadata(metadata: Metadata) {
        val timed = TimedMetadata(metadata.presentationTimeUs, (0 until metadata.length()).map { metadata.get(it).toString() })
        metadataListeners.forEach { it.invoke(timed) }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        for (i in 0 until events.size()) {
            val event = events.get(i)
            eventListeners.forEach { it.invoke(event) }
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
            httpHelper.createDataSourceFactory(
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
                    httpHelper.createOkHttpDataSourceFactory(
                        null,
                        httpHelper.newClientBuilder(okHttpBuilder.build()),
                        state.isLive,
                        state.isOfflinePlayback,
                        state.contentType,
                        null,
                    ),
                )
            }
        return if (Util.inferContentType(state.uri) == C.CONTENT_TYPE_HLS) {
            HlsMediaSource.Factory(dataSourceFactory)
                .setPlaylistParserFactory(HSHlsPlaylistParserFactory(emptyList<com.google.android.exoplayer2.offline.StreamKey>()))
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

    private fun groupsOf(tracks: Tracks): List<TrackGroupInfo> =
        tracks.groups.map { group ->
            TrackGroupInfo(group.type, (0 until group.length).map { TrackUtils.toTrackFormat(group.getTrackFormat(it)) })
        }

    private fun selectedFormatOf(tracks: Tracks, type: Int): com.norbelor.media.internal.obf.tracks.TrackFormat? {
        for (group in tracks.groups) {
            if (group.type != type) continue
            for (i in 0 until group.length) {
                if (group.isTrackSelected(i)) return TrackUtils.toTrackFormat(group.getTrackFormat(i))
            }
        }
        return null
    }

    companion object {
        private const val TAG = "ExoCorePlayerImpl"
        private const val PLAYER_NAME = "ExoPlayer"
        private const val TICK_MS = 1000L
    }
}
