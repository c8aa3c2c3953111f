package com.melsania.mediamobile.api

/**
 * Immutable snapshot whose defaults describe an idle player with no content: zero position and
 * duration, nothing buffered, no error. Change it with copy().
 */
data class InternalMobilePlayerState(
    val playbackStatus: PlaybackStatus = PlaybackStatus.IDLE,
    val isPlaying: Boolean = false,
    // Playback position in milliseconds
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    // fraction of duration that is buffered (0f..1f)
    val bufferedFraction: Float = 0f,
    // true once the very first frame has been rendered
    val firstFrameRendered: Boolean = false,
    // true when a live stream
    val isLive: Boolean = false,
    // non-null when an error has occurred
    val error: PlayerError? = null,
    // SFN key-value pairs
    val sfnItems: List<Pair<String, String>> = emptyList(),
)
