package com.norbelor.media.internal.obf.tracks

/** A selected track of a type (a C.TRACK_TYPE_* value) and the reason it was chosen. */
data class TrackSelectionInfo(
    val type: Int,
    val format: TrackFormat,
    val reason: Int,
)
