package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackInfo

// Tracks with bit 0x1 set in their flags sort first.
internal object AudioTrackNotFlagKey : (TrackInfo) -> Comparable<*>? {
  /**
   * Flags 3 gives false, flags 2 gives true; false orders first.
   */
  override fun invoke(trackInfo: TrackInfo) = (trackInfo.flags and 1) != 1
}
