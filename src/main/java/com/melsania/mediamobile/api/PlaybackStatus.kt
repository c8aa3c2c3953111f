/*
 * Names eight playback states, from idle through ended or error.
 */
package com.melsania.mediamobile.api

enum class PlaybackStatus {
    IDLE,
    LOADING,
    BUFFERING,
    READY,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
}
