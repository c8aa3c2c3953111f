package com.norbelor.media.internal.obf.media3player

import android.os.SystemClock
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import com.melsania.media3.player.core.exo.ExoCorePlayerImpl
import com.melsania.player.core.CorePlayer
import com.melsania.player.core.listeners.CorePlayerListener
import com.melsania.player.core.listeners.PlayerParameterChangedListener
import com.norbelor.media.internal.obf.audio.AudioAttributes
import com.norbelor.media.internal.obf.callback.TrackSelectionCallback
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.errors.AdErrorInfo
import com.norbelor.media.internal.obf.errors.PlayerError
import com.norbelor.media.internal.obf.event.MetadataListener
import com.norbelor.media.internal.obf.fetch.FetchStatus
import com.norbelor.media.internal.obf.metadata.AdMimeType
import com.norbelor.media.internal.obf.playback.TimedMetadata
import com.norbelor.media.internal.obf.player.VideoFormat
import com.norbelor.media.internal.obf.render.RenderListener
import com.norbelor.media.internal.obf.renderer.RendererInfo
import com.norbelor.media.internal.obf.state.PlayerState
import com.norbelor.media.internal.obf.track.MediaMetadata
import com.norbelor.media.internal.obf.track.TrackInfo
import com.norbelor.media.internal.obf.track.TrackSelection
import com.norbelor.media.internal.obf.trackinfo.TracksInfo
import com.norbelor.media.internal.obf.tracks.TextTrack
import com.norbelor.media.internal.obf.tracks.Track
import com.norbelor.media.internal.obf.tracks.TrackFormat
import com.norbelor.media.internal.obf.tracks.TrackGroupInfo
import com.norbelor.media.internal.obf.tracks.TrackSelectionInfo
import com.norbelor.media.internal.obf.tracktype.TrackType
import java.util.concurrent.CopyOnWriteArraySet
import com.melsania.media3.player.core.listeners.CorePlayerListener as Media3PlayerListener
import com.norbelor.media.internal.obf.event.EventListener
import com.norbelor.media.internal.obf.seek.SeekData

/**
 * The Media3 stack as the SDK's CorePlayer: commands go to the Media3 player, and its events come
 * back to the SDK's player, parameter, render, event and metadata listeners.
 */
internal class Media3CorePlayer(
    private val player: ExoCorePlayerImpl,
) : CorePlayer {
    private val playerListeners = CopyOnWriteArraySet<CorePlayerListener>()
    private val parameterListeners = CopyOnWriteArraySet<PlayerParameterChangedListener>()
    private val renderListeners = CopyOnWriteArraySet<RenderListener>()
    private val eventListeners = CopyOnWriteArraySet<EventListener>()
    private val metadataListeners = CopyOnWriteArraySet<MetadataListener>()
    private val options = LinkedHashMap<String, String>()

    init {
        player.addPlayerListener(Events())
        player.addListener(MediaEvents())
    }

    override val view: View get() = player.view
    override val playerState: PlayerState get() = player.playerState
    override val isLive: Boolean get() = player.isLive
    override val isPlaying: Boolean get() = player.isPlaying
    override val loadedDuration: Long get() = player.totalBufferedDuration
    override val livePosition: Long get() = player.liveOffset
    override val startPosition: Long get() = player.playerState.startPositionMs ?: 0L
    override val playerName: String get() = PLAYER_NAME
    override val playbackState: Int get() = player.playbackState
    override val playWhenReady: Boolean get() = player.playWhenReady
    override val playbackSpeed: Float get() = player.playbackSpeed
    override val volume: Float get() = player.volume
    override val currentPosition: Long get() = player.currentPosition
    override val bufferedPosition: Long get() = player.bufferedPosition
    override val bufferedDuration: Long get() = player.totalBufferedDuration
    override val contentPosition: Long get() = player.contentPosition
    override val duration: Long get() = player.duration
    override val position: Long get() = player.currentPosition
    override val adDuration: Long get() = if (player.isPlayingAd) player.duration else 0L
    override val adId: String get() = player.currentAdId
    override val isAdPlaying: Boolean get() = player.isPlayingAd
    override val tracks: List<*> get() = player.tracks
    override val trackInfo: TrackInfo?
        get() = TrackInfo(player.selectedFormat(C.TRACK_TYPE_VIDEO), player.selectedFormat(C.TRACK_TYPE_AUDIO), player.selectedFormat(C.TRACK_TYPE_TEXT))
    override val mediaMetadata: MediaMetadata? get() = player.mediaMetadata

    override fun loadSource(playerState: PlayerState) = player.loadSource(playerState)

    override fun prepare() = player.prepare()

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun stop() = player.stop()

    override fun seekTo(position: Long) {
        parameterListeners.forEach { it.onSeekStarted() }
        player.seekTo(position)
    }

    override fun release() = player.release()

    override fun setRoiMode(roiMode: RoiMode) {
        player.roiMode = roiMode
    }

    override fun getPropertyValue(name: String): String = ""

    /** An option is "name" or "name=value". */
    override fun setOption(option: String) {
        options[option.substringBefore('=')] = option.substringAfter('=', "")
    }

    override fun removeOption(option: String) {
        options.remove(option)
    }

    override fun getOptionValue(option: String): String? = options[option]

    override fun getAudioAttributes(): AudioAttributes? = player.audioAttributes

    override fun getVideoFormat(): VideoFormat? = player.videoFormat

    override fun getAdMimeType(): AdMimeType? = null

    override fun filterTracks(tracks: List<*>): List<*> = tracks.filter { it is TrackGroupInfo && it.formats.isNotEmpty() }

    override fun applyTrackSelection(selection: TrackSelection, position: TrackSelectionCallback) {
        if (player.applyTrackSelection(selection.type, selection.groupIndex, selection.trackIndex)) position.invoke(selection.trackIndex)
    }

    override fun addPlayerListener(listener: CorePlayerListener) {
        playerListeners.add(listener)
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

    /** The Media3 player's events, told to the SDK's listeners. */
    private inner class Events : Media3PlayerListener {
        override fun onInitialized() = playerListeners.forEach { it.onInitialized() }

        override fun onPlaybackReady() = parameterListeners.forEach { it.onBufferingEnded() }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, isPlaying: Boolean) {
            playerListeners.forEach {
                it.onPlayWhenReadyChanged(playWhenReady, isPlaying)
                if (isPlaying) it.onResumed() else if (!playWhenReady) it.onPaused()
            }
            parameterListeners.forEach { if (isPlaying) it.onPlaybackStarted() else if (!playWhenReady) it.onPlaybackPaused() }
        }

        override fun onStopped() {
            playerListeners.forEach { it.onEnded() }
            parameterListeners.forEach { it.onPlaybackEnded() }
        }

        override fun onPositionUpdated(position: Long) {
            playerListeners.forEach { it.onPositionChanged(position) }
            parameterListeners.forEach { it.onPositionUpdated(position, player.bufferedPosition, false) }
        }

        override fun onBufferedPositionChanged(bufferedPosition: Long) =
            playerListeners.forEach { it.onBufferUpdated(player.totalBufferedDuration) }

        override fun onPlaybackSpeedChanged(speed: Float) = playerListeners.forEach { it.onPlaybackSpeedChanged(speed) }

        override fun onRenderedFirstFrame() {
            playerListeners.forEach { it.onRenderedFirstFrame() }
            renderListeners.forEach { it.invoke() }
        }

        override fun onSeekTo(positionMs: Long) =
            playerListeners.forEach { it.onSeekRequested(SeekData(player.currentPosition, positionMs)) }

        override fun onSeekStarted(fetchStatus: FetchStatus?) = playerListeners.forEach { it.onSeekStarted() }

        override fun onSeekCompleted() {
            playerListeners.forEach {
                it.onSeekPositionChanged(player.currentPosition)
                it.onSeekEnded()
            }
            parameterListeners.forEach { it.onSeekEnded() }
        }

        override fun onSeekFinished() = Unit

        override fun onPlaybackError(value: Exception) {
            val error = value as? PlayerError
            val info =
                AdErrorInfo(
                    error?.errorCode ?: -1,
                    error?.errorCodeWithPrefix.orEmpty(),
                    error?.errorCodeClient.orEmpty(),
                    error?.errorCodeNewValue.orEmpty(),
                    value,
                    error?.errorCodeSubtype,
                    error?.isRecoverable ?: false,
                    value.cause,
                    null,
                    null,
                    error?.timeStamp ?: SystemClock.uptimeMillis(),
                    false,
                    0,
                    null,
                    false,
                    null,
                    player.playerState.uri.toString(),
                    null,
                )
            playerListeners.forEach {
                it.onPlaybackError(!info.isRecoverable, info, info.isRecoverable)
                it.onError(value)
            }
        }

        override fun onRendererError(isUnexpected: Boolean, trackInfo: RendererInfo, isCritical: Boolean) = Unit

        override fun onTrackFormatChanged(previousFormat: TrackFormat?, activeFormat: TrackFormat) {
            if (previousFormat != null) playerListeners.forEach { it.onTrackFormatChanged(previousFormat, activeFormat) }
        }

        override fun onTrackSelectionChanged(previousTrack: Track, activeTrack: Track) =
            playerListeners.forEach { it.onTrackSelectionChanged(TrackSelectionInfo(activeTrack.type, activeTrack.format, C.SELECTION_REASON_UNKNOWN)) }

        override fun onChargingChanged(isCharging: Boolean) = playerListeners.forEach { it.onChargingStatusChanged(isCharging) }

        override fun onTrackTypeChanged(trackType: TrackType) = Unit

        override fun onTextTrackChanged(subtitleTextTrack: TextTrack) = Unit

        override fun onPositionDiscontinuity(reason: Int) = Unit

        override fun onSurfaceReady() = Unit

        override fun onPlayerReleased() = Unit

        override fun onCuesChanged(cues: List<Cue>) = Unit

        override fun onFirstAudioRendered() = Unit
    }

    /** Media3's own events: tracks, timed metadata and each event. */
    private inner class MediaEvents : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            val groups = player.tracks
            playerListeners.forEach {
                it.onTracksChanged(TracksInfo(groups))
                it.onAvailableTracksChanged(groups)
            }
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
    }

    companion object {
        private const val PLAYER_NAME = "Media3"
    }
}
