package com.norbelor.media.internal.obf.audio

/** The audio attributes of the player (C.USAGE_* and C.AUDIO_CONTENT_TYPE_* values). */
data class AudioAttributes(
    val usage: Int,
    val contentType: Int,
)
