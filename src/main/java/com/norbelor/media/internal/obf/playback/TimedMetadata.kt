package com.norbelor.media.internal.obf.playback

/** Timed metadata of the stream at a presentation time, one text per entry. */
data class TimedMetadata(
    val presentationTimeUs: Long,
    val entries: List<String>,
)
