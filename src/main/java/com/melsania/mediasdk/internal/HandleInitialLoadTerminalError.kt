package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.error.PlaybackError
import com.norbelor.media.internal.obf.model.PlayerStatus

/**
 * Handles a terminal initial-load error: shows the error UI, then updates the
 * player status to ERROR as not recoverable.
 */
internal suspend fun InternalPlayerImpl.handleInitialLoadTerminalError(playbackError: PlaybackError) {
    // The error UI is handled first, and the ERROR status is set after it.
    handleErrorUi(playbackError)
    // Always marked not recoverable, but retry still follows playbackError.isRetryable.
    updatePlayerStatus(
        status = PlayerStatus.ERROR,
        errorCode = playbackError.code,
        message = playbackError.title,
        details = playbackError.subtitle,
        isRecoverable = false,
        allowRetry = playbackError.isRetryable,
        type = playbackError.type
    )
}
