/*
 * Looks up a track's lowercased label in the map, so only lowercase keys can match. Labels absent
 * from the map give null.
 */
package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackItem
import java.util.HashMap

internal class TrackSortingKeyLookup(
  private val sortingKeysMap: HashMap<String, Int>
) : (TrackItem) -> Comparable<*>? {
  override fun invoke(
    trackItem: TrackItem
  ): Comparable<*>? {
    return sortingKeysMap[trackItem.label.lowercase()]
  }
}
