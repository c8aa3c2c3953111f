/*
 * Deferred log text for a playback state change; the integer state is mapped through
 * PlaybackStateName.fromState only when invoked, so the lookup is skipped if the message is never
 * logged.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.playback.PlaybackStateName

internal class OnPlaybackStateChangedMessage(private val playbackState: Int): () -> String {
    override fun invoke(): String {
        return "onPlaybackStateChanged state: ${PlaybackStateName.fromState(playbackState)}"
    }
}
