package com.norbelor.media.internal.obf.tracks

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.norbelor.media.internal.obf.quality.VideoQuality

/** Track helpers of the ExoPlayer stack. */
object TrackUtils {
    /** The formats of every track the definitions offer, in order. */
    @JvmStatic
    fun describe(definitions: Array<ExoTrackSelection.Definition?>): VideoQuality =
        VideoQuality(
            definitions.filterNotNull().flatMap { definition ->
                definition.tracks.map { toTrackFormat(definition.group.getFormat(it)) }
            },
        )

    @JvmStatic
    fun toTrackFormat(format: Format): TrackFormat =
        TrackFormat(format.id, format.sampleMimeType, format.width, format.height, format.bitrate, format.language)
}
