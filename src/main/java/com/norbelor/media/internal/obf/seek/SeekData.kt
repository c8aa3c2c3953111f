package com.norbelor.media.internal.obf.seek

/** A seek the player was asked for (SeekListener.onSeekRequested). */
data class SeekData(
    val fromPositionMs: Long,
    val toPositionMs: Long,
)
