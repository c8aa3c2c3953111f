package com.norbelor.media.internal.obf.limit

/** The most a track selection may take (a height or a bitrate). */
data class TrackLimit(val max: Int)
