package com.norbelor.media.internal.obf.config

/** Buffer durations, in milliseconds, of the player's load control. */
data class BufferConfig(
    val minBufferMs: Int = 15_000,
    val maxBufferMs: Int = 50_000,
    val bufferForPlaybackMs: Int = 1_000,
    val bufferForPlaybackAfterRebufferMs: Int = 2_000,
)
