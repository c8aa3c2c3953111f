package com.norbelor.media.internal.obf.track

/** A text track by language; none when the language is null. */
data class TextTrack(val language: String? = null)
