package com.norbelor.media.internal.obf.media

import com.norbelor.media.internal.obf.config.TrackConfig

/** The playback side of a media item: its streams, session and settings, and the player's track config. */
data class PlaybackAsset(
    val source: FallbackMediaSource,
    val sessionId: String,
    val settings: PlaybackSettings,
    val trackSettings: TrackConfig,
)
