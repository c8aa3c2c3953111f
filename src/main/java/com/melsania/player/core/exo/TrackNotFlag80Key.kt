package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackItem

// Tracks with bit 0x80 set in their flags sort first.
internal object TrackNotFlag80Key : (TrackItem) -> Comparable<*>? {
  override fun invoke(
    trackItem: TrackItem
  ): Comparable<*>? {
    // Flags 0x81 gives false, 0x01 gives true; false orders first.
    return (trackItem.flags and 0x80) != 128
  }
}
