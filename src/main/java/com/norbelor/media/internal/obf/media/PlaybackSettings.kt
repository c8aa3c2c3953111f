package com.norbelor.media.internal.obf.media

import com.norbelor.media.internal.obf.limit.TrackLimit
import com.norbelor.media.internal.obf.quality.QualityMode
import com.norbelor.media.internal.obf.track.AudioTrack
import com.norbelor.media.internal.obf.track.TextTrack

/** How a media item starts: repeat, default tracks, quality mode and track limits. */
data class PlaybackSettings(
    val repeatMode: Boolean,
    val audioTrack: AudioTrack,
    val textTrack: TextTrack,
    val qualityMode: QualityMode,
    val videoLimit: TrackLimit,
    val audioLimit: TrackLimit,
)
