/*
 * Converts an engine snapshot into an internal state, then reduces that state to the public
 * PlayerState. The first step copies status, playback flags, timing, buffering, live flag and
 * items, and wraps any engine error in a PlayerError. The second step keeps only the status and,
 * for errors, the code and message.
 */
@file:JvmName("PlayerStateKt")

package com.melsania.mediamobile.api

import com.norbelor.media.internal.obf.player.PlayerSnapshot
import com.norbelor.media.internal.obf.player.PlayerStatus

fun PlayerSnapshot.toInternalMobileState(): InternalMobilePlayerState {
    val status = when (playbackStatus) {
        PlayerStatus.IDLE        -> PlaybackStatus.IDLE
        PlayerStatus.LOADING     -> PlaybackStatus.LOADING
        PlayerStatus.BUFFERING   -> PlaybackStatus.BUFFERING
        PlayerStatus.READY       -> PlaybackStatus.READY
        PlayerStatus.PLAYING     -> PlaybackStatus.PLAYING
        PlayerStatus.PAUSED      -> PlaybackStatus.PAUSED
        PlayerStatus.ENDED       -> PlaybackStatus.ENDED
        PlayerStatus.ERROR       -> PlaybackStatus.ERROR
    }
    // A snapshot without an error gives a null error; a missing code or message becomes empty, and
    // a fatal error is marked not retryable.
    val playerError = error?.let {
        PlayerError(
            code = it.code.orEmpty(),
            title = "",
            message = it.message.orEmpty(),
            isRetryable = !it.fatal,
            retryLabel = "",
        )
    }
    return InternalMobilePlayerState(
        playbackStatus       = status,
        isPlaying            = isPlaying,
        positionMs           = currentPositionMs,
        durationMs           = durationMs,
        bufferedFraction     = bufferedFraction,
        firstFrameRendered   = firstFrameRendered,
        isLive               = isLive,
        error                = playerError,
        sfnItems             = sfnItems,
    )
}

fun InternalMobilePlayerState.toPartnerPlayerState(): PlayerState = when (playbackStatus) {
    // Idle and loading both map to Initializing, so callers cannot tell them apart.
    PlaybackStatus.IDLE, PlaybackStatus.LOADING -> PlayerState.Initializing
    PlaybackStatus.BUFFERING -> PlayerState.Buffering
    PlaybackStatus.PLAYING   -> PlayerState.Playing
    PlaybackStatus.READY     -> PlayerState.Ready
    PlaybackStatus.PAUSED    -> PlayerState.Paused
    PlaybackStatus.ENDED     -> PlayerState.Ended
    // An error status with no error object yields an empty code and message.
    PlaybackStatus.ERROR     -> PlayerState.Error(
        error?.code ?: "",
        error?.message ?: "",
    )
}
