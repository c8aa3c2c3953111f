/*
 * Sort key that orders audio tracks by their name property, returned unchanged.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.AudioTrackInfo

internal object AudioTrackNameKey : (AudioTrackInfo) -> Comparable<*>? {
    override fun invoke(track: AudioTrackInfo): Comparable<*>? {
        return track.name
    }
}
