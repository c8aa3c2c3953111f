package com.norbelor.media.internal.obf.tracks

/** A track as the track sorting keys read it: its selection flags and label. */
data class TrackItem(val flags: Int, val label: String)
