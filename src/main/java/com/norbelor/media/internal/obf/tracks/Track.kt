package com.norbelor.media.internal.obf.tracks

/** A selected track of the Media3 stack: its type (a C.TRACK_TYPE_* value) and format. */
data class Track(val type: Int, val format: TrackFormat)
