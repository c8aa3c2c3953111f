/*
 * Sort key that orders audio tracks numerically by their whole roleFlags value.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.tracks.AudioTrackInfo

internal object AudioTrackRoleKey : (AudioTrackInfo) -> Comparable<*>? {
    override fun invoke(track: AudioTrackInfo): Comparable<*>? {
        return track.roleFlags
    }
}
