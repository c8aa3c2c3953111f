package com.norbelor.media.internal.obf.track

/** A track to play: its type (a C.TRACK_TYPE_* value), its group and its index in the group. */
data class TrackSelection(
    val type: Int,
    val groupIndex: Int,
    val trackIndex: Int,
)
