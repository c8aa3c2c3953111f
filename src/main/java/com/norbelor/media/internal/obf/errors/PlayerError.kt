package com.norbelor.media.internal.obf.errors

/** A playback error of the Media3 stack, as its listeners get it (ErrorListener.onPlaybackError). */
data class PlayerError(
    val errorCode: Int,
    val errorCodeWithPrefix: String,
    val errorCodeClient: String,
    val errorCodeNewValue: String,
    val errorCodeSubtype: String?,
    val isRecoverable: Boolean,
    val exoException: Exception?,
    override val cause: Throwable?,
    val timeStamp: Long,
) : Exception(errorCodeWithPrefix + ": " + exoException?.message, cause ?: exoException)
