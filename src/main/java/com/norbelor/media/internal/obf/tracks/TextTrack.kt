package com.norbelor.media.internal.obf.tracks

/** The subtitle track of the Media3 stack; a null language means subtitles are off. */
data class TextTrack(val language: String?)
