/*
 * Moves the player into the error status and mirrors the same error on the attached view host, if
 * there is one.
 */
package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.error.PlaybackError
import com.norbelor.media.internal.obf.state.ErrorDetail
import com.norbelor.media.internal.obf.state.PlayerStatus

/** Updates player state and controller UI for a playback error. */
internal fun InternalPlayerImpl.showErrorUi(playbackError: PlaybackError) {
    // The error's code, texts, retry flag and raw value are copied into the state's error detail,
    // and the player stops being reported as playing.
    playerState.value = playerState.value.copy(
        status = PlayerStatus.ERROR,
        isPlaying = false,
        errorDetail = ErrorDetail(
            code = playbackError.code,
            message = playbackError.message,
            title = playbackError.title,
            subtitle = playbackError.subtitle,
            retryable = playbackError.retryable,
            raw = playbackError.raw,
        ),
    )
    playerViewHost?.hideControls()
    // A blank message is passed as null, and the title is sent only alongside a non-blank message.
    playerViewHost?.showErrorView(
        message = playbackError.message.takeIf { it.isNotBlank() },
        title = playbackError.title.takeIf { playbackError.message.isNotBlank() },
        subtitle = playbackError.subtitle,
        retryable = playbackError.retryable,
    )
}
