/*
 * Turns a BFF player configuration into a media item and starts it in the player. The primary and
 * fallback streams are wrapped in a fallback source and combined with content metadata and
 * playback settings. The item is then stored, loaded into the player and flushed, and autoplay is
 * applied. The view host is attached only when a player exists, and the result of the player's
 * prepare is returned. The private helpers forward errors, seeks and retries to the player
 * implementation.
 */
package com.melsania.mediasdk.internal

import android.net.Uri
import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerConfig
import com.norbelor.media.internal.obf.limit.TrackLimit
import com.norbelor.media.internal.obf.media.ContentAsset
import com.norbelor.media.internal.obf.media.FallbackMediaSource
import com.norbelor.media.internal.obf.media.MediaAsset
import com.norbelor.media.internal.obf.media.MediaItem
import com.norbelor.media.internal.obf.media.PlaybackAsset
import com.norbelor.media.internal.obf.media.PlaybackSettings
import com.norbelor.media.internal.obf.media.StreamSource
import com.norbelor.media.internal.obf.partner.PartnerData
import com.norbelor.media.internal.obf.quality.QualityMode
import com.norbelor.media.internal.obf.error.ErrorDetail
import com.norbelor.media.internal.obf.track.AudioTrack
import com.norbelor.media.internal.obf.track.TextTrack

internal suspend fun InternalPlayerImpl.loadMediaItem(
    playerConfig: BffPlayerConfig,
    defaultAudioTrack: AudioTrack?,
    defaultTextTrack: TextTrack?
): Unit? {
        val qos = StreamSource(
            Uri.parse(playerConfig.mediaAsset.primary.contentUrl),
            playerConfig.mediaAsset.primary.licenseUrl,
            playerConfig.mediaAsset.primary.playbackTags
        )
        val drmFallback = StreamSource(
            Uri.parse(playerConfig.mediaAsset.fallback.contentUrl),
            playerConfig.mediaAsset.fallback.licenseUrl,
            playerConfig.mediaAsset.fallback.playbackTags
        )

        // Primary stream with the fallback stream as backup.
        val drmSource = FallbackMediaSource(qos, drmFallback)

        // A blank pending id, for example "" or "  ", falls back to the configuration's contentId.
        val contentId = pendingContentId.ifBlank { playerConfig.contentMetaData.contentId }
        // When there is no clock, cdnTime is 0.
        val contentAsset = ContentAsset(
            channel = sessionKey,
            contentId = contentId,
            live = prepare(playerConfig.contentMetaData.live),
            cdnTime = clock?.now() ?: 0L,
            lastAccess = System.currentTimeMillis(),
            epgId = playerConfig.contentMetaData.contentId.toIntOrNull() ?: -1
        )

        // When no default tracks are passed, the audio track uses the configuration's default
        // language with 0 and the text track is an empty TextTrack. Both track limits are
        // Int.MAX_VALUE.
        val playbackAsset = PlaybackAsset(
            drmSource,
            playerConfig.mediaAsset.sessionId,
            PlaybackSettings(
                playerConfig.mediaAsset.repeatMode,
                defaultAudioTrack ?: AudioTrack(playerConfig.mediaAsset.defaultAudioLanguage, 0),
                defaultTextTrack ?: TextTrack(),
                QualityMode.AUTO,
                TrackLimit(Int.MAX_VALUE),
                TrackLimit(Int.MAX_VALUE)
            ),
            trackSettings
        )

        val partnerData = PartnerData(emptyList())

        val mediaSource = MediaItem(MediaAsset(contentAsset, playbackAsset), partnerData)

        setMediaItem(mediaItem = mediaSource)

        // The property is read back after setMediaItem, so the load and flush run only when it is
        // non-null.
        mediaItem?.let {
            player?.load(it.toPlayerState())
            flush()
        }

        // The autoplay flag is stored either way, and the engine is told to play only when
        // autoplay is on.
        if(isAutoPlay()){
            setAutoPlay(true)
            player?.engine?.play()
        }else setAutoPlay(false)

        // Without a player, the view host is neither attached nor shown and refreshPlayer is
        // skipped.
        if (player != null) {
            viewHost?.let {
                it.attach()
                it.show()
            }
            refreshPlayer()
        }

        // Returns null when there is no player.
        return player?.prepare()
}

/** Reports a playback error to the player. */
private fun InternalPlayerImpl.reportError(
    message: String?,
    code: String?
) {
    // Errors reported through here are always marked non-fatal.
    setError(
        ErrorDetail(
            message,
            code = code,
            fatal = false
        )
    )
}


/** Seeks to the given position. */
private fun InternalPlayerImpl.onSeek(positionMs: Long) {
    seekTo(positionMs)
}

/** Retries the current content. */
private fun InternalPlayerImpl.onRetry() {
    retry()
}
