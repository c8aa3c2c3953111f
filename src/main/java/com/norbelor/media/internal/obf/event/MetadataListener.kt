package com.norbelor.media.internal.obf.event

import com.norbelor.media.internal.obf.playback.TimedMetadata

/** Told the timed metadata of the stream (CoreStateChangeListener.addMetadataListener). */
fun interface MetadataListener {
    fun invoke(metadata: TimedMetadata)
}
