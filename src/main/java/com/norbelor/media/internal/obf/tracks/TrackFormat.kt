package com.norbelor.media.internal.obf.tracks

/** One format of a track, as track listeners get it. */
data class TrackFormat(
    val id: String?,
    val sampleMimeType: String?,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val language: String?,
)
