package com.norbelor.media.internal.obf.hls

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.melsania.player.core.exo.parser.HlsChildManifestListener
import com.melsania.player.core.exo.parser.HlsTagListener
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Parses HLS playlists with ExoPlayer's parser and tells the listeners what the media playlists
 * hold: the child manifest text, each segment, the playlist's duration and its sequence tags. A
 * start offset (microseconds, from the start or, when negative, from the live edge) replaces the
 * playlist's own EXT-X-START.
 */
internal class HSHlsPlaylistParser(
    multivariantPlaylist: HlsMultivariantPlaylist,
    private val hlsTagListeners: CopyOnWriteArraySet<HlsTagListener>?,
    previousMediaPlaylist: HlsMediaPlaylist?,
    val isAdjustMSQEnabled: Boolean,
    val adUrlDetectionKeys: String?,
    val useTimeUnsetForPartTargetDuration: Boolean,
    val isSegmentUrlRewriteEnabled: Boolean,
    private val childManifestListener: HlsChildManifestListener?,
) : ParsingLoadable.Parser<HlsPlaylist> {
    @JvmField
    var startOffset: Long = TIME_UNSET

    private val parser = HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist)

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        var text = inputStream.bufferedReader().readText()
        val isMediaPlaylist = text.contains("#EXTINF")
        if (isMediaPlaylist && startOffset != 0L && startOffset != TIME_UNSET) {
            text = text.replace(Regex("(?m)^#EXT-X-START:.*\\n?"), "")
                .replaceFirst("#EXTM3U", "#EXTM3U\n#EXT-X-START:TIME-OFFSET=${startOffset / 1_000_000.0}")
        }
        val playlist = parser.parse(uri, text.byteInputStream())
        if (playlist is HlsMediaPlaylist) {
            childManifestListener?.onChildManifestLoaded(text)
            hlsTagListeners?.forEach { listener -> notify(listener, playlist) }
        }
        return playlist
    }

    private fun notify(listener: HlsTagListener, playlist: HlsMediaPlaylist) {
        for (segment in playlist.segments) {
            listener.onSegmentInfoTag(
                segment.durationUs,
                playlist.startTimeUs + segment.relativeStartTimeUs,
                segment.relativeDiscontinuitySequence != 0,
            )
        }
        listener.onTimestampTag(playlist.durationUs, playlist.hasProgramDateTime)
        listener.onAttributeTag("EXT-X-TARGETDURATION", playlist.targetDurationUs)
        listener.onValueTag("EXT-X-MEDIA-SEQUENCE", playlist.mediaSequence)
        listener.onFlagTag(playlist.hasEndTag)
    }

    companion object {
        const val TIME_UNSET = C.TIME_UNSET
    }
}
