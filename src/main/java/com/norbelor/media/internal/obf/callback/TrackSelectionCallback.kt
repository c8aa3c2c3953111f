package com.norbelor.media.internal.obf.callback

/** Told the index of the track that a track selection chose (CoreMediaControl.applyTrackSelection). */
fun interface TrackSelectionCallback {
    fun invoke(index: Int)
}
