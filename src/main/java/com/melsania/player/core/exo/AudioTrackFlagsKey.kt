/*
 * Returns a track's flags unchanged, for use as a comparison key.
 */
package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackInfo

internal object AudioTrackFlagsKey : (TrackInfo) -> Comparable<*>? {
  override fun invoke(trackInfo: TrackInfo): Comparable<*>? = trackInfo.flags
}
