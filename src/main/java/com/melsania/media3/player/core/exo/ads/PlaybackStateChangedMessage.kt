/*
 * Turns a Media3 Player playback-state int into a readable log line.
 */
package com.melsania.media3.player.core.exo.ads

import androidx.media3.common.Player

internal class PlaybackStateChangedMessage(private val playbackState: Int) : () -> String {
    override fun invoke(): String =
        "onPlaybackStateChanged state: "
            .plus(
                when (playbackState) {
                    Player.STATE_IDLE -> "IDLE"
                    Player.STATE_BUFFERING -> "BUFFERING"
                    Player.STATE_READY -> "READY"
                    Player.STATE_ENDED -> "ENDED"
                    else -> "?"
                },
            )
}
