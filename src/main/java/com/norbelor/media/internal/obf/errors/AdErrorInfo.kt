package com.norbelor.media.internal.obf.errors

/**
 * A playback error of the ExoPlayer stack as its listeners get it (ErrorListener.onPlaybackError):
 * the player's code, the prefixed code ("PL-1400"), the client and new-style codes built by
 * ErrorFormatter, the exception, and when it happened (uptime). The ad fields are set for errors
 * of ad playback.
 */
data class AdErrorInfo(
    val errorCode: Int,
    val errorCodeWithPrefix: String,
    val errorCodeClient: String,
    val errorCodeNewValue: String,
    val exception: Exception,
    val errorCodeSubtype: String?,
    val isRecoverable: Boolean,
    val cause: Throwable?,
    val segment: String?,
    val adId: String?,
    val timeStamp: Long,
    val isAdError: Boolean,
    val adGroupIndex: Int,
    val adBreakId: String?,
    val isPreRoll: Boolean,
    val cdn: String?,
    val url: String?,
    val extras: Map<String, String>?,
)
