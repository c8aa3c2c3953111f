package com.norbelor.media.internal.obf.player

import com.norbelor.media.internal.obf.error.ErrorDetail

/** The core player's state at one moment. */
data class PlayerSnapshot(
    val playbackStatus: PlayerStatus = PlayerStatus.IDLE,
    val isPlaying: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedFraction: Float = 0f,
    val firstFrameRendered: Boolean = false,
    val isLive: Boolean = false,
    val error: ErrorDetail? = null,
    val sfnItems: List<Pair<String, String>> = emptyList(),
)
