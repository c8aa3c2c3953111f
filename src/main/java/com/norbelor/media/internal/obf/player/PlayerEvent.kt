package com.norbelor.media.internal.obf.player

import com.norbelor.media.internal.obf.error.ErrorDetail

/** The one-off events of the core player. */
sealed class PlayerEvent

/** Configuration (network, auth, config) failed; the player can't play. */
data class InitFailed(val detail: ErrorDetail) : PlayerEvent()

/** An error occurred while loading or playing. */
data class ErrorOccurred(val detail: ErrorDetail) : PlayerEvent()

/** The user picked a video quality: its height and bitrate. */
data class UserQualityChangedManually(val quality: Quality) : PlayerEvent() {
    data class Quality(val quality: Int, val bitrate: Int?)
}

/** Playback reached the end of the content. */
object PlaybackEnded : PlayerEvent()
