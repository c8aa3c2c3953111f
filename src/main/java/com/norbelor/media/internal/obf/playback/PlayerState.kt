package com.norbelor.media.internal.obf.playback

/** The playback state that PlayerListener.onStateChanged reports. */
enum class PlayerState {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
}
