package com.norbelor.media.internal.obf.player

/** The core player's playback status. */
enum class PlayerStatus {
    IDLE,
    LOADING,
    BUFFERING,
    READY,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
}
