/*
 * Sort key that is false when bit 0 of roleFlags is set and true otherwise, so those tracks sort
 * first.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.AudioTrackInfo

internal object AudioTrackFlagKey : (AudioTrackInfo) -> Comparable<*>? {
    override fun invoke(track: AudioTrackInfo): Comparable<*>? {
        return (track.roleFlags and 1) != 1
    }
}
