package com.norbelor.media.internal.obf.quality

import com.norbelor.media.internal.obf.tracks.TrackFormat

/** The formats a track selection may switch between (PlayerParameterChangedListener.onVideoQualityChanged). */
data class VideoQuality(val formats: List<TrackFormat>)
