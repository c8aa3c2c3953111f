/*
 * Sort key that orders tracks numerically by their whole flags() value.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.SortableTrack

internal object SortTrackFlagsKey : (SortableTrack) -> Comparable<*>? {
    override fun invoke(track: SortableTrack): Comparable<*>? {
        return track.flags()
    }
}
