package com.norbelor.media.internal.obf.track

import com.norbelor.media.internal.obf.tracks.TrackFormat

/** The formats being played now, per track type. */
data class TrackInfo(
    val video: TrackFormat?,
    val audio: TrackFormat?,
    val text: TrackFormat?,
)
