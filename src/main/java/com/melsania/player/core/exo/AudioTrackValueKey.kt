/*
 * Returns a track's sortValue unchanged, for use as a comparison key.
 */
package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.tracks.TrackInfo

internal object AudioTrackValueKey : (TrackInfo) -> Comparable<*>? {
  override fun invoke(trackInfo: TrackInfo): Comparable<*>? = trackInfo.sortValue
}
