/*
 * Notifies about changes to the track type, the subtitle text track, and the selected track and
 * its format. The previous and active values are passed together; the previous format may be null,
 * but the previous track may not.
 */
package com.melsania.media3.player.listeners

import com.norbelor.media.internal.obf.tracks.TextTrack
import com.norbelor.media.internal.obf.tracks.Track
import com.norbelor.media.internal.obf.tracks.TrackFormat
import com.norbelor.media.internal.obf.tracktype.TrackType

interface TrackChangeListener {
    fun onTrackTypeChanged(trackType: TrackType)
    fun onTextTrackChanged(subtitleTextTrack: TextTrack)
    fun onTrackSelectionChanged(previousTrack: Track, activeTrack: Track)
    fun onTrackFormatChanged(previousFormat: TrackFormat?, activeFormat: TrackFormat)
}
