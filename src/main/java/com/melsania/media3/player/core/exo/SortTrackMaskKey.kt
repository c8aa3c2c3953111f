/*
 * Sort key that is false when bit 0x80 of flags() is set and true otherwise, putting those tracks
 * first.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.SortableTrack

internal object SortTrackMaskKey : (SortableTrack) -> Comparable<*>? {
    override fun invoke(track: SortableTrack): Comparable<*>? {
        return (track.flags() and 0x80) != 0x80
    }
}
