package com.norbelor.media.internal.obf.track

/** An audio track by language. */
data class AudioTrack(val language: String, val index: Int)
