/*
 * Track-level control that exposes the available tracks and metadata, and applies a TrackSelection
 * together with a TrackSelectionCallback.
 */
package com.melsania.player.core

import com.norbelor.media.internal.obf.callback.TrackSelectionCallback
import com.norbelor.media.internal.obf.track.MediaMetadata
import com.norbelor.media.internal.obf.track.TrackInfo
import com.norbelor.media.internal.obf.track.TrackSelection

interface CoreMediaControl {
    /**
     * Elements are untyped (List<*>), so callers must cast them, and filterTracks takes and
     * returns the same untyped form.
     */
    val tracks: List<*>

    val trackInfo: TrackInfo?

    val mediaMetadata: MediaMetadata?

    fun filterTracks(tracks: List<*>): List<*>

    fun applyTrackSelection(selection: TrackSelection, position: TrackSelectionCallback)
}
