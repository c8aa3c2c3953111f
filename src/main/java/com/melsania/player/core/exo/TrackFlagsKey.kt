/*
 * Returns a track item's flags unchanged, for use as a comparison key.
 */
package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackItem

internal object TrackFlagsKey : (TrackItem) -> Comparable<*>? {
  override fun invoke(
    trackItem: TrackItem
  ): Comparable<*>? {
    return trackItem.flags
  }
}
