package com.melsania.player.listeners

import com.norbelor.media.internal.obf.trackinfo.TracksInfo
import com.norbelor.media.internal.obf.tracks.TrackFormat
import com.norbelor.media.internal.obf.tracks.TrackGroupInfo as TrackGroup
import com.norbelor.media.internal.obf.tracks.TrackSelectionInfo as TrackSelection

/**
 * Format and group changes pass both the previous and the newly selected value. An implementer can
 * compare the two without keeping its own copy.
 */
interface TrackChangeListener {

    /**
     * Triggered when the available tracks change
     * @param tracks the available tracks
     */
    fun onTracksChanged(tracks: TracksInfo)

    /**
     * Invoked when a track format is changed
     */
    fun onTrackFormatChanged(oldTrackFormat: TrackFormat, selectedTrackFormat: TrackFormat)

    /**
     * Invoked when a track group is changed
     */
    fun onTrackGroupChanged(oldTrackGroup: TrackGroup, selectedTrackGroup: TrackGroup)

    /**
     * Invoked when a trackSelection details changes
     */
    fun onTrackSelectionChanged(selectionEvent: TrackSelection)
}
