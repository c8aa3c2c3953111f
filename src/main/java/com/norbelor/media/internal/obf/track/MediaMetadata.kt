package com.norbelor.media.internal.obf.track

/** The metadata of the content being played. */
data class MediaMetadata(
    val title: String?,
    val artist: String?,
)
