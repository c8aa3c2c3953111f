package com.norbelor.media.internal.obf.trackinfo

import com.norbelor.media.internal.obf.tracks.TrackGroupInfo

/** The tracks of the current content (TrackChangeListener.onTracksChanged). */
data class TracksInfo(val groups: List<TrackGroupInfo>)
