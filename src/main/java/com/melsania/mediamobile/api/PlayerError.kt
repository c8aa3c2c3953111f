/*
 * Bundles a playback error's code, title, message, retry option and optional source type.
 */
package com.melsania.mediamobile.api

import com.norbelor.media.internal.obf.playbackerror.PlaybackErrorType

data class PlayerError(
    val code: String,
    val title: String,
    val message: String,
    val isRetryable: Boolean,
    val retryLabel: String,
    val errorSource: PlaybackErrorType? = null,
)
