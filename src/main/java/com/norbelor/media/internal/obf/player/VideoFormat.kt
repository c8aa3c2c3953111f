package com.norbelor.media.internal.obf.player

/** The format of the video being played. */
data class VideoFormat(
    val sampleMimeType: String?,
    val codecs: String?,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Float,
)
