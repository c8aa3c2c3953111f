package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.error.PlaybackError
import com.norbelor.media.internal.obf.error.PlaybackErrorType
import com.norbelor.media.internal.obf.model.ErrorDetail

/**
 * Gives the partner app a chance to handle the error with custom UI
 * instead of the SDK's error UI.
 *
 * @return true if the partner's error UI callback handled the error; false if
 * the callback returned false, threw, or is null.
 */
internal fun InternalPlayerImpl.partnerHandled(
    playbackError: PlaybackError
): Boolean {
    // Playback pauses before the callback runs and stays paused even if the partner declines.
    viewHost?.pauseForError()
    try {
        val sdkErrorCode = when (playbackError.type) {
            PlaybackErrorType.INITIAL_BFF_LOAD -> {
                // replace swaps every "PB_", not just the prefix. Example: PB_12 becomes MS_12,
                // and E4 becomes MS_E4.
                if (playbackError.code.startsWith("PB_")) {
                    playbackError.code.replace("PB_", "MS_")
                } else {
                    "MS_${playbackError.code}"
                }
            }
            else -> {
                // Example: PB_ANDROID_7 becomes MS_ANDROID_7, and X9 becomes MS_ANDROID_X9.
                if (playbackError.code.startsWith("PB_ANDROID")) {
                    playbackError.code.replace("PB_ANDROID", "MS_ANDROID")
                } else {
                    "MS_ANDROID_${playbackError.code}"
                }
            }
        }

        val errorDetail = ErrorDetail.create(playbackError.cause, sdkErrorCode)
        errorUiCallback?.let { callback ->
            if (callback.invoke(errorDetail)) {
                return true
            }
        }
    } catch (e: Exception) {
        // Any exception here, including one from the callback, returns false so the SDK error UI
        // is used.
        Logger.warn("InternalPlayerImpl", "errorUiCallback threw exception, falling back to SDK error UI: ${e.message}")
    }
    return false
}
