/*
 * Sort key that looks up the lowercased track name in the given map and returns its rank; names
 * missing from the map yield null.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.SortableTrack
import java.util.HashMap

internal class SortTrackNameKey(
    private val sortingKeysMap: HashMap<String, Int>,
) : (SortableTrack) -> Comparable<*>? {
    override fun invoke(track: SortableTrack): Comparable<*>? {
        return sortingKeysMap[track.name().lowercase()]
    }
}
