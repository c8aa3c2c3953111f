package com.norbelor.media.internal.obf.tracks

/** An audio track as the Media3 sorting keys read it: its role flags and name. */
data class AudioTrackInfo(val roleFlags: Int, val name: String?)
