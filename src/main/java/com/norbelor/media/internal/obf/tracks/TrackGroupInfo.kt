package com.norbelor.media.internal.obf.tracks

/** A group of tracks of one type (a C.TRACK_TYPE_* value), as track listeners get it. */
data class TrackGroupInfo(
    val type: Int,
    val formats: List<TrackFormat>,
)
