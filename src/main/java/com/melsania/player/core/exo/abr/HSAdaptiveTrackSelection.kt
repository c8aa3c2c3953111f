package com.melsania.player.core.exo.abr

import android.os.Handler
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.common.collect.ImmutableList
import com.melsania.player.core.listeners.PlayerParameterChangedListener
import com.norbelor.media.internal.obf.abr.AdaptiveParameters
import java.util.concurrent.CopyOnWriteArraySet

/**
 * ExoPlayer's adaptive track selection with the player's thresholds (defaults without them); a
 * ratio above zero is the buffered fraction to the live edge needed before switching up. Each
 * switch is reported to the parameter listeners, on the handler, with the new bitrate.
 */
class HSAdaptiveTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    bandwidthMeter: BandwidthMeter,
    adaptiveParameters: AdaptiveParameters?,
    bufferLengthRatio: Float,
    val bufferLengthThreshold: Int,
    private val parameterListeners: CopyOnWriteArraySet<PlayerParameterChangedListener>,
    private val handler: Handler,
) : AdaptiveTrackSelection(
        group,
        tracks,
        TrackSelection.TYPE_UNSET,
        bandwidthMeter,
        (adaptiveParameters ?: AdaptiveParameters()).minDurationForQualityIncreaseMs.toLong(),
        (adaptiveParameters ?: AdaptiveParameters()).maxDurationForQualityDecreaseMs.toLong(),
        (adaptiveParameters ?: AdaptiveParameters()).minDurationToRetainAfterDiscardMs.toLong(),
        DEFAULT_MAX_WIDTH_TO_DISCARD,
        DEFAULT_MAX_HEIGHT_TO_DISCARD,
        (adaptiveParameters ?: AdaptiveParameters()).bandwidthFraction,
        if (bufferLengthRatio > 0f) bufferLengthRatio else DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
        ImmutableList.of(),
        Clock.DEFAULT,
    ) {
    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<out MediaChunkIterator>,
    ) {
        val previous = selectedIndex
        super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators)
        if (selectedIndex != previous) {
            val bitrate = getFormat(selectedIndex).bitrate.toLong()
            handler.post { parameterListeners.forEach { it.onBitrateChanged(bitrate) } }
        }
    }
}
