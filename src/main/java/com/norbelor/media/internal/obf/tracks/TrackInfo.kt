package com.norbelor.media.internal.obf.tracks

/** One track of a download, whose size is looked up (TrackSizeUpdates). */
class TrackInfo(val flags: Int, val sortValue: Long)
