package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackItem

// Tracks with bit 0x1 set in their flags sort first.
internal object TrackNotFlagOneKey : (TrackItem) -> Comparable<*>? {
  override fun invoke(
    trackItem: TrackItem
  ): Comparable<*>? {
    // Flags 5 gives false, flags 4 gives true; false orders first.
    return (trackItem.flags and 1) != 1
  }
}
