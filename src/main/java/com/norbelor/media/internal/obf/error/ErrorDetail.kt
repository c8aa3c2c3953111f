package com.norbelor.media.internal.obf.error

/** An error of the core player: its message, its code, and whether it ends playback. */
data class ErrorDetail(
    val message: String?,
    val code: String?,
    val fatal: Boolean = true,
)
